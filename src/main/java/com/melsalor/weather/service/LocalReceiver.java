/*
 * Forwards each broadcast it receives to the WeatherService it was built with, passing the whole
 * intent to requestLocation; the context argument is not used.
 */
package com.melsalor.weather.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local broadcast "com.melsalor.weather.loc": passes the location list to WeatherService.
 */
final class LocalReceiver extends BroadcastReceiver {
   final WeatherService service;

   LocalReceiver(WeatherService service) {
      this.service = service;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      this.service.requestLocation(intent);
   }
}
