package com.melsalor.weather.service;

import android.os.Binder;

/**
 * Handed to the client that binds WeatherService, so it can reach the service and set its
 * callback.
 */
public class WeatherBinder extends Binder {
   private final WeatherService service;

   WeatherBinder(WeatherService service) {
      this.service = service;
   }

   public WeatherService getService() {
      return service;
   }
}
