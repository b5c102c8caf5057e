package com.melsalor.weather.callback;

/**
 * Implemented by the activity that hosts AddCityFragment: it receives the city that was picked.
 */
public interface CityCallback {
    void onCityAdded(String cityId, String cityName);
}
