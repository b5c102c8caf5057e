/*
 * Keeps a home-screen widget's clock and weather up to date from a started service. onStartCommand
 * reads the intent's action: the clock action registers a time receiver once, then draws the clock
 * into fresh views of the subclass layout and pushes them to the widgets of the subclass's
 * provider class. The weather action asks UpdateManager for the realtime weather of the app's
 * location, and the result comes back through WidgetWeatherCallback to showWeather, which builds
 * the texts and pushes them the same way. The receiver lives as long as the service and is
 * unregistered in onDestroy.
 */
package com.melsalor.weather.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.bean.Realtime;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Drives one standalone widget. "com.melsalor.weateht.widget.reg.time" redraws its clock and keeps
 * it ticking; "com.melsalor.weateht.widget.weather" loads the current city's realtime weather and
 * shows it. Subclasses supply the layout, the views and the classes.
 */
public abstract class BaseWidgetService extends Service {
   static final String ACTION_REG_TIME = "com.melsalor.weateht.widget.reg.time";
   static final String ACTION_WEATHER = "com.melsalor.weateht.widget.weather";

   /**
    * Null until the first clock action; it is also the flag that keeps registerClock from
    * registering twice and onDestroy from unregistering a receiver that was never registered.
    */
   private WidgetClockReceiver clockReceiver;

   protected abstract int getLayoutId();

   protected abstract void updateClock(RemoteViews remoteViews);

   protected abstract void updateWeather(String city, Realtime realtime, String airQuality, int iconRes, RemoteViews views);

   protected abstract Class<?> getWidgetClass();

   protected abstract Class<?> getServiceClass();

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A sticky service can be restarted by the system with a null intent; the action is then
      // null, neither branch matches, and nothing is drawn.
      String action = intent == null ? null : intent.getAction();
      if (ACTION_REG_TIME.equals(action)) {
         registerClock();
         RemoteViews views = new RemoteViews(getPackageName(), getLayoutId());
         updateClock(views);
         push(views);
      } else if (ACTION_WEATHER.equals(action)) {
         UpdateManager.getInstance().updateReal(getApplicationContext(),
                 WeatherApp.getInstance().getLocation(), new WidgetWeatherCallback(this));
      }
      // START_STICKY asks the system to recreate the service after it is killed; the clock
      // receiver is registered again only when the next clock action arrives.
      return START_STICKY;
   }

   /**
    * The clock receiver is registered once; each tick starts this service again with the clock
    * action.
    */
   private void registerClock() {
      if (clockReceiver == null) {
         clockReceiver = new WidgetClockReceiver(getServiceClass());
         IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
         filter.addAction(Intent.ACTION_TIME_CHANGED);
         filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
         registerReceiver(clockReceiver, filter);
      }
   }

   final void showWeather(WeatherInfo info) {
      try {
         String code = info.getWeatherCode();
         // getUpdateTime is read as seconds and scaled to milliseconds, so 1,000 seconds becomes
         // 1,000,000 ms, formatted as hours and minutes in the device's zone; the long literal
         // makes the multiplication run in long arithmetic.
         String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(info.getUpdateTime() * 1000L));
         Realtime realtime = new Realtime(getString(WeatherUtil.getWeatherId(code)), time, info.getTemp());
         // With an empty or null AQI the placeholder string is shown; otherwise the first element
         // of getAqiInfo's array is joined to the number, so an AQI of "75" gives that label, a
         // space and 75.
         String airQuality = TextUtils.isEmpty(info.getAqi()) ? getString(R.string.weather_aqi_null)
                 : WeatherUtil.getAqiInfo(info.getAqi(), this)[0] + " " + info.getAqi();
         RemoteViews views = new RemoteViews(getPackageName(), getLayoutId());
         updateWeather(info.getCity(), realtime, airQuality, WeatherUtil.getWeatherIcon(code, this), views);
         push(views);
      } catch (IllegalAccessException | NoSuchFieldException e) {
         e.printStackTrace();
      }
   }

   /**
    * The host reapplies views of the same layout onto the shown ones, so the clock and the weather
    * pushes keep each other's views, as WidgetService's pushes do.
    */
   private void push(RemoteViews views) {
      AppWidgetManager manager = AppWidgetManager.getInstance(this);
      // Ids are looked up on each push, so widgets added since the last push are included.
      int[] ids = manager.getAppWidgetIds(new ComponentName(this, getWidgetClass()));
      manager.updateAppWidget(ids, views);
   }

   @Override
   public void onDestroy() {
      if (clockReceiver != null) {
         unregisterReceiver(clockReceiver);
      }
      super.onDestroy();
   }
}
