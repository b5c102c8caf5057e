/*
 * Provider for the light widget action: after the base enable or disable steps it adds or removes
 * a WidgetDao record named by getSimpleName, and each onUpdate only requests a type-0 refresh,
 * ignoring the widget ids it is given.
 */
package com.melsalor.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.melsalor.weather.cache.WidgetDao;

public class LightWidgetProvider extends BaseWeatherWidgetProvider {

    public LightWidgetProvider() {
        super("com.melsalor.weather.light.update.action");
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
    }
}
