package com.melsalor.weather.service;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;

/**
 * Shows realtime results in a standalone widget. Errors leave the widget unchanged.
 */
final class WidgetWeatherCallback implements ResultCallback {
   final BaseWidgetService service;

   WidgetWeatherCallback(BaseWidgetService service) {
      this.service = service;
   }

   @Override
   public void onResult(Object data) {
      this.service.showWeather((WeatherInfo) data);
   }

   @Override
   public void onError(int code, String message) {
   }
}
