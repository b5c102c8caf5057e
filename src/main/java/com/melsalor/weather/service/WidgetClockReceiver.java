package com.melsalor.weather.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by BaseWidgetService: each time tick or time change asks the widget service to redraw
 * its clock.
 */
final class WidgetClockReceiver extends BroadcastReceiver {
   final Class<?> serviceClass;

   WidgetClockReceiver(Class<?> serviceClass) {
      this.serviceClass = serviceClass;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      context.startService(new Intent(context, this.serviceClass).setAction(BaseWidgetService.ACTION_REG_TIME));
   }
}
