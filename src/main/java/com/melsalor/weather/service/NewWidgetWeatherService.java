/*
 * Fills the BaseWidgetService hooks for the larger weather widget: its layout, the widget and
 * service classes, a clock line and a weather block. The clock follows the device's 12/24-hour
 * setting. The weather block shows city, condition, update time, temperature, the air-quality text
 * and an icon resource.
 */
package com.melsalor.weather.service;

import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.bean.Realtime;
import com.melsalor.weather.util.CommonUtils;
import com.melsalor.weather.widget.NewWeatherWidget;

public class NewWidgetWeatherService extends BaseWidgetService {


   @Override
   protected final int getLayoutId() {
      return R.layout.new_weather_widget;
   }

   @Override
   protected final void updateClock(RemoteViews remoteViews) {
      // At 14:05 the 24-hour pattern gives "14:05" and the 12-hour pattern gives "2:05", with no
      // AM/PM marker.
      if (DateFormat.is24HourFormat(getApplicationContext())) {
         remoteViews.setTextViewText(R.id.appwidget_text, CommonUtils.formatNow("H:mm"));
      } else {
         remoteViews.setTextViewText(R.id.appwidget_text, CommonUtils.formatNow("h:mm"));
      }
      // Month and day carry the Chinese month and day characters, followed by the short weekday
      // name.
      remoteViews.setTextViewText(R.id.appwidget_date_text, CommonUtils.formatNow("M月d日 EEE"));
   }

   @Override
   protected final void updateWeather(String city, Realtime realtime, String airQuallity, int icon, RemoteViews view) {
      view.setTextViewText(R.id.weather_city, city);
      view.setTextViewText(R.id.weather_condition, realtime.getWeather());
      view.setTextViewText(R.id.update_time, realtime.getTime() + " 更新");
      view.setTextViewText(R.id.weather_temp, realtime.getTemp() + "°");
      // The air-quality string goes into the view named for low/high temperatures.
      view.setTextViewText(R.id.weather_low_high, airQuallity);
      view.setImageViewResource(R.id.weather_image, icon);
   }

   @Override
   protected final Class<?> getWidgetClass() {
      return NewWeatherWidget.class;
   }

   @Override
   protected final Class<?> getServiceClass() {
      return NewWidgetWeatherService.class;
   }
}
