/*
 * Keeps the views, widget ids and manager of one widget refresh until a forecast result arrives.
 * It then passes it to WidgetService.updateWidgets as type 5, which fills the five forecast slots
 * and pushes the views to each id; on error nothing is pushed.
 */
package com.melsalor.weather.service;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import com.melsalor.weather.callback.ResultCallback;

final class ForecastWidgetCallback implements ResultCallback {
   final WidgetService widgetService;
   final RemoteViews views;
   final int[] widgetIds;
   final AppWidgetManager appWidgetManager;

   ForecastWidgetCallback(WidgetService service, RemoteViews views, int[] widgetIds, AppWidgetManager manager) {
      this.widgetService = service;
      this.views = views;
      this.widgetIds = widgetIds;
      this.appWidgetManager = manager;
   }

   @Override
   public void onResult(Object data) {
      this.widgetService.updateWidgets(this.views, 5, this.widgetIds, this.appWidgetManager, data);
   }

   @Override
   public void onError(int code, String message) {
   }
}
