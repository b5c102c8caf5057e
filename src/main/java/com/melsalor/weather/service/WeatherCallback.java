package com.melsalor.weather.service;

/**
 * Implemented by the client bound to WeatherService. A failed location arrives as (null, null).
 */
public interface WeatherCallback {

   void onLocated(String cityId, String district);
}
