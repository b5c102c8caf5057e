/*
 * After a realtime lookup, asks WeatherJobService to refresh when the cached weather is stale;
 * errors are ignored.
 */
package com.melsalor.weather.service;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;

final class StaleDataCallback implements ResultCallback {
   final WeatherJobService jobService;

   StaleDataCallback(WeatherJobService service) {
      this.jobService = service;
   }

   @Override
   public void onResult(Object data) {
      WeatherInfo weatherInfo = (WeatherInfo) data;
      // Update time is in seconds and whole minutes are compared, so 1140 s old gives 19 and
      // refreshes, while 1139 s gives 18 and does not.
      long ageMinutes = (System.currentTimeMillis() / 1000L - weatherInfo.getUpdateTime()) / 60L;
      if(ageMinutes > 18L) {
         this.jobService.updateRealtime();
      }

   }

   @Override
   public void onError(int code, String message) {
   }
}
