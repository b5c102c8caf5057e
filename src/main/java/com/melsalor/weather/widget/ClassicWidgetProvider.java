/*
 * Provider for the classic widget action: on enable and disable it runs the base steps and then
 * adds or removes a WidgetDao record named after this class, and each update sends a type-0
 * refresh to the widget service.
 */
package com.melsalor.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.melsalor.weather.cache.WidgetDao;
import com.melsalor.weather.util.LogUtil;

public class ClassicWidgetProvider extends BaseWeatherWidgetProvider {

    public ClassicWidgetProvider() {
        super("com.melsalor.weather.classic.update.action");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetDao widgetDao = new WidgetDao();
        widgetDao.removeWidget(this.getClass().getSimpleName());
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetDao widgetDao = new WidgetDao();
        widgetDao.addWidget(this.getClass().getSimpleName());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshWidget(context, 0);
        // The log line is written after the refresh request has been started.
        LogUtil.logInfo("ClassicWidgetProvider ===== onUpdate");
    }
}
