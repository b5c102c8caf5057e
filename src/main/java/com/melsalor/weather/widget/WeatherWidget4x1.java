/*
 * Drives a 4x1 home-screen widget with the time, the date and a weather area. The weather image
 * and panels open the main screen, and the date panel opens the clock app. Its lifecycle callbacks
 * share the "init" preferences with the other providers: the "widget" flag follows enable and
 * disable, and the service name is set on enable and cleared once this provider has no widgets
 * left. onUpdate refreshes each id and asks WidgetService for weather data when a location is set.
 */
package com.melsalor.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.util.PrefStore;
import com.melsalor.weather.util.CommonUtils;
import com.melsalor.weather.service.WidgetService;

public class WeatherWidget4x1 extends AppWidgetProvider {
    /**
     * Replaced by a new store in each callback; it carries nothing between calls.
     */
    private PrefStore prefs;
    /**
     * Static, so every instance and widget id shares one view set, built anew on each update.
     */
    private static RemoteViews views;

    @Override
    public void onDeleted(Context context, int[] appWidgetId) {
        super.onDeleted(context, appWidgetId);
        prefs = new PrefStore(context, "init");
        // Clears the shared service name only when no copy of this widget is still placed.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass())).length == 0) {
            prefs.remove("widget_service_name");
        }
    }

    @Override
    public void onDisabled(Context context) {
        prefs = new PrefStore(context, "init");
        // The platform invokes this once the last widget of this provider is gone.
        prefs.putBoolean("widget", false);
    }

    @Override
    public void onEnabled(Context context) {
        // Called for the first widget of this provider. It records WidgetService under the key
        // every provider shares, then starts that service with the time-registration action.
        prefs = new PrefStore(context, "init");
        prefs.putBoolean("widget", true);
        prefs.putString("widget_service_name", "com.melsalor.weather.service.WidgetService");
        Intent serviceIntent = new Intent(context, WidgetService.class);
        serviceIntent.setAction("com.melsalor.weateht.widget.reg.time");
        context.startService(serviceIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates so the base class can dispatch each widget broadcast to the callbacks here.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Built anew on each update, so texts and click actions do not pile up.
            views = new RemoteViews(context.getPackageName(),
                    R.layout.weather_widget4x1);

            // The time text uses a 24-hour pattern only when the device is set to it, so 14:05
            // shows as 2:05 otherwise.
            if (DateFormat.is24HourFormat(context))
                views.setTextViewText(R.id.appwidget_text_4x1, CommonUtils.format("H:mm"));
            else
                views.setTextViewText(R.id.appwidget_text_4x1, CommonUtils.format("h:mm"));
            // Shows month and day without zero padding, followed by the short weekday name.
            views.setTextViewText(R.id.appwidget_date_text_4x1, CommonUtils.format("M月d日 EEE"));

            // The service is asked for weather only when a non-empty location is stored in the app
            // instance.
            if (!TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
                Intent serviceIntent = new Intent(context, WidgetService.class);
                serviceIntent.setAction("com.melsalor.weateht.widget.weather");
                context.startService(serviceIntent);
            }
            Intent startWeatherActvity = new Intent();
            startWeatherActvity.setClass(context, MainActivity.class);

            // Request code 0 and flags 0; both weather targets share this one intent.
            PendingIntent weatherActivityPendingIntent = PendingIntent.getActivity(context, 0,
                    startWeatherActvity, 0);
            views.setOnClickPendingIntent(R.id.weather_image_4x1,
                    weatherActivityPendingIntent);
            views.setOnClickPendingIntent(R.id.weather_panels,
                    weatherActivityPendingIntent);
            // An explicit component for the desk clock app; it is wired only to the date panel
            // here.
            Intent startClockActivity = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName("com.android.deskclock",
                            "com.android.deskclock.DeskClock"));
            PendingIntent clockActivityPendingIntent = PendingIntent
                    .getActivity(context, 0, startClockActivity, 0);
            views.setOnClickPendingIntent(R.id.date_panel,
                    clockActivityPendingIntent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
