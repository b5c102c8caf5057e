/*
 * Keeps the views, widget ids and manager of one widget refresh until a current-weather result
 * arrives. It then passes the result to WidgetService.updateWidgets as type 4, which fills the
 * weather views and pushes them to each id; on error nothing is pushed.
 */
package com.melsalor.weather.service;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.melsalor.weather.callback.ResultCallback;

final class CurrentWeatherCallback implements ResultCallback {
   final WidgetService widgetService;
   final RemoteViews views;
   final int[] widgetIds;
   final AppWidgetManager appWidgetManager;

   CurrentWeatherCallback(WidgetService service, RemoteViews views, int[] widgetIds, AppWidgetManager manager) {
      this.widgetService = service;
      this.views = views;
      this.widgetIds = widgetIds;
      this.appWidgetManager = manager;
   }

   @Override
   public void onResult(Object data) {
      this.widgetService.updateWidgets(this.views, 4, this.widgetIds, this.appWidgetManager, data);
   }

   @Override
   public void onError(int code, String message) {
   }
}
