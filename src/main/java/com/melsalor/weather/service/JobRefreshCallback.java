/*
 * Decides from a cached ForecastData whether WeatherJobService should fetch a new forecast; errors
 * are ignored.
 */
package com.melsalor.weather.service;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class JobRefreshCallback implements ResultCallback {
   final WeatherJobService jobService;

   JobRefreshCallback(WeatherJobService service) {
      this.jobService = service;
   }

   @Override
   public void onResult(Object data) {
      ForecastData forecastData = (ForecastData) data;
      int hour = WeatherUtil.getCurrentHour();
      // The timestamp is in seconds, so a forecast stamped 3900 seconds ago is 65 minutes old and
      // forces an update.
      long ageMinutes = (System.currentTimeMillis() / 1000L - forecastData.getTimestamp()) / 60L;
      if(ageMinutes > 60L) {
         this.jobService.updateForecast();
      } else if(hour == 9 || hour == 19) {
         // At 09 and 19 o'clock, data under an hour old is still refreshed if it was stamped in
         // another hour, e.g. 08:30 data read at 09:10.
         int dataHour = Integer.parseInt(new SimpleDateFormat("HH", Locale.getDefault()).format(new Date(forecastData.getTimestamp() * 1000L)));
         if(dataHour != hour) {
            this.jobService.updateForecast();
         }
      }

   }

   @Override
   public void onError(int code, String message) {
   }
}
