/*
 * Drives a 3x1 home-screen widget that opens the main screen when tapped anywhere. Enable and
 * disable set the "widget" flag in the "init" preferences, and enable also records
 * Widget3x1Service under the service name key that every provider shares. onDeleted removes that
 * key once no widget of this provider remains. onUpdate rebuilds each id's views and starts the
 * service for weather when a location is set.
 */
package com.melsalor.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.util.PrefStore;
import com.melsalor.weather.service.Widget3x1Service;

public class Widget3x1 extends AppWidgetProvider {
    /**
     * Assigned a new store in each callback, so it holds no state between calls.
     */
    private PrefStore prefs;
    /**
     * Static, so every widget id shares one view set that is built anew on each update.
     */
    private static RemoteViews views;

    @Override
    public void onDeleted(Context context, int[] appWidgetId) {
        super.onDeleted(context, appWidgetId);
        prefs = new PrefStore(context, "init");
        // Clears the service name shared with the other providers once no copy remains.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass())).length == 0) {
            prefs.remove("widget_service_name");
        }
    }

    @Override
    public void onDisabled(Context context) {
        prefs = new PrefStore(context, "init");
        prefs.putBoolean("widget", false);
    }

    @Override
    public void onEnabled(Context context) {
        prefs = new PrefStore(context, "init");
        prefs.putBoolean("widget", true);
        // Records the service name but does not start the service; that happens in onUpdate.
        prefs.putString("widget_service_name", "com.melsalor.weather.service.Widget3x1Service");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates, so the base class routes each widget broadcast to these callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Built anew on each update, so texts and click actions do not pile up.
            views = new RemoteViews(context.getPackageName(),
                    R.layout.widget3x1);

            // Skips the weather request while the app's location is empty.
            if (!TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
                Intent serviceIntent = new Intent(context, Widget3x1Service.class);
                serviceIntent.setAction("com.melsalor.weateht.widget.weather");
                context.startService(serviceIntent);
            }
            Intent startWeatherActvity = new Intent();
            startWeatherActvity.setClass(context, MainActivity.class);

            // Request code 0 with no flags; one tap target spans the whole widget.
            PendingIntent weatherActivityPendingIntent = PendingIntent.getActivity(context, 0,
                    startWeatherActvity, 0);
            views.setOnClickPendingIntent(R.id.widget_3x1,
                    weatherActivityPendingIntent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
