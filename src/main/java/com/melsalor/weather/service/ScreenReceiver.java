package com.melsalor.weather.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Screen events for WeatherService. When the screen comes back, the widget service that the
 * providers stored under "widget_service_name" in the "init" store is asked to redraw its clock,
 * which stood still while the screen was off.
 */
final class ScreenReceiver extends BroadcastReceiver {
   final WeatherService service;

   ScreenReceiver(WeatherService service) {
      this.service = service;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
         return;
      }
      String serviceName = this.service.getSharedPreferences("init", Context.MODE_PRIVATE)
              .getString("widget_service_name", null);
      if (!TextUtils.isEmpty(serviceName)) {
         Intent clock = new Intent().setClassName(this.service, serviceName);
         clock.setAction("com.melsalor.weateht.widget.reg.time");
         this.service.startService(clock);
      }
   }
}
