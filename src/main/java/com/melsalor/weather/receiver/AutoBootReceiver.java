/*
 * On a received broadcast, restarts the app's background work only when a saved location exists.
 * It first posts the weather notification if that setting is on, then starts the job service and
 * asks the widget service to refresh.
 */
package com.melsalor.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.notification.NormalBigNotification;
import com.melsalor.weather.notification.NormalNotification;
import com.melsalor.weather.notification.WeatherNotification;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;

public class AutoBootReceiver extends BroadcastReceiver {
    /**
     * Style 1 gives the normal notification and style 2 the big one. Any other style, including
     * the default 0, posts nothing even when the setting is on.
     */
    public void showNotificationIfEnabled(Context context) {
        if ((Boolean) PrefsUtil.getPref(context, "setting_notification_weather", false)) {
            int style = (Integer) PrefsUtil.getPref(context, "setting_notification_weather_style", 0);
            WeatherNotification n = null;
            if (style == 1) {
                n = new NormalNotification(context);
            } else if (style == 2) {
                n = new NormalBigNotification(context);
            }
            if (n != null) {
                n.fetchWeather();
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        // A null or empty location skips every step, so nothing starts before a city is saved.
        if (!TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
            showNotificationIfEnabled(context);
            context.startService(new Intent(context, WeatherJobService.class));
            context.startService(new Intent(context, WidgetService.class)
                    .setAction("com.melsalor.weather.action.refresh_widget_update"));
        }
    }
}
