/*
 * Drives a home-screen widget that shows the time and date. Taps on the weather panels open the
 * main screen, and taps on the time or date open the clock app. onEnabled and onDisabled toggle a
 * "widget" flag in the "init" preferences. onEnabled also records this provider's service class
 * name, which onDeleted clears once none of its widgets remain. onUpdate rebuilds the views for
 * each id, asks the service for fresh weather when a location is known, and pushes the result.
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
import com.melsalor.weather.service.NewWidgetWeatherService;

public class NewWeatherWidget extends AppWidgetProvider {
    /**
     * Each callback assigns a fresh store here, so no state passes between callbacks.
     */
    private PrefStore prefs;
    /**
     * One static RemoteViews is shared by every instance and widget id. It is built anew on each
     * update, so all ids show the same content.
     */
    private static RemoteViews views;

    @Override
    public void onDeleted(Context context, int[] appWidgetId) {
        super.onDeleted(context, appWidgetId);
        prefs = new PrefStore(context, "init");
        // The service name is cleared only when no copy of this widget remains.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass())).length == 0) {
            prefs.remove("widget_service_name");
        }
    }

    @Override
    public void onDisabled(Context context) {
        prefs = new PrefStore(context, "init");
        // The platform calls this when the last widget of this provider is removed.
        prefs.putBoolean("widget", false);
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first widget of this provider is placed. Every provider writes its own
        // class name to the same key, so the key holds the one enabled most recently. The service
        // is then started with the time-registration action.
        prefs = new PrefStore(context, "init");
        prefs.putBoolean("widget", true);
        prefs.putString("widget_service_name", "com.melsalor.weather.service.NewWidgetWeatherService");
        Intent serviceIntent = new Intent(context, NewWidgetWeatherService.class);
        serviceIntent.setAction("com.melsalor.weateht.widget.reg.time");
        context.startService(serviceIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only delegates: the base class routes update, delete, enable and disable broadcasts to
        // the methods here.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Built anew on each update, so texts and click actions do not pile up.
            views = new RemoteViews(context.getPackageName(),
                    R.layout.new_weather_widget);

            // Follows the device clock setting: a time of 14:05 shows as 14:05 under H:mm and as
            // 2:05 under h:mm.
            if (DateFormat.is24HourFormat(context))
                views.setTextViewText(R.id.appwidget_text, CommonUtils.format("H:mm"));
            else
                views.setTextViewText(R.id.appwidget_text, CommonUtils.format("h:mm"));
            // Month and day without leading zeros, then the short weekday name.
            views.setTextViewText(R.id.appwidget_date_text, CommonUtils.format("M月d日 EEE"));

            // A weather refresh is requested only when the app holds a non-empty location.
            if (!TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
                Intent serviceIntent = new Intent(context, NewWidgetWeatherService.class);
                serviceIntent.setAction("com.melsalor.weateht.widget.weather");
                context.startService(serviceIntent);
            }

            Intent startWeatherActvity = new Intent();
            startWeatherActvity.setClass(context, MainActivity.class);
            // Uses request code 0 with no flags; both weather panels share this one intent for
            // MainActivity.
            PendingIntent weatherActivityPendingIntent = PendingIntent.getActivity(context, 0,
                    startWeatherActvity, 0);
            views.setOnClickPendingIntent(R.id.weather_panel,
                    weatherActivityPendingIntent);
            views.setOnClickPendingIntent(R.id.weather_temps_panel,
                    weatherActivityPendingIntent);
            // Names the desk clock package and activity explicitly instead of resolving a clock
            // app.
            Intent startClockActivity = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName("com.android.deskclock",
                            "com.android.deskclock.DeskClock"));
            PendingIntent clockActivityPendingIntent = PendingIntent
                    .getActivity(context, 0, startClockActivity, 0);
            views.setOnClickPendingIntent(R.id.appwidget_text,
                    clockActivityPendingIntent);
            views.setOnClickPendingIntent(R.id.appwidget_date_text,
                    clockActivityPendingIntent);
            // The views are pushed to each id in turn.
            appWidgetManager.updateAppWidget(widgetId,
                    views);
        }
    }
}
