/*
 * Runs as a sticky foreground service that routes location broadcasts to a bound client.
 * onStartCommand makes it foreground and registers a ScreenReceiver for screen and dialog events,
 * at most once. onBind registers a LocalReceiver for the "com.melsalor.weather.loc" action and
 * returns the binder, through which a client sets the callback. requestLocation takes the first
 * entry of the broadcast's "locList" and normalizes its names. It then runs a LocationTask on
 * TaskExecutor, or reports failure via onLocated(null, null). onDestroy leaves the foreground
 * state and unregisters whichever receivers were registered.
 */
package com.melsalor.weather.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.melsalor.weather.util.CommonUtils;
import com.melsalor.weather.util.LogUtil;
import com.melsalor.weather.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherService extends Service {

   /**
    * The binder keeps this service so that bound clients can call its methods.
    */
   private WeatherBinder binder = new WeatherBinder(this);

   private LocalBroadcastManager localBroadcastManager;
   private LocalReceiver localReceiver;
   private ScreenReceiver screenReceiver;

   /**
    * Null until setCallback runs; while null, requestLocation ignores every broadcast.
    */
   WeatherCallback callback;

   public WeatherService() {
   }

   public final void startForegroundService() {


      // A bare notification flagged as ongoing, not clearable and belonging to a foreground
      // service.
      Notification notification = new Notification();
      notification.flags = Notification.FLAG_ONGOING_EVENT;

      notification.flags |= Notification.FLAG_NO_CLEAR;
      notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
      // Id 0 is refused; 1002 is used by no other notification of the app.
      startForeground(1002, notification);
   }

   /**
    * 处理定位广播中的城市信息
    */
   public final void requestLocation(Intent i) {
      // With no callback set, the whole broadcast is dropped, including the failure report.
      if (callback != null) {
         ArrayList<HashMap<String, String>> loclist = (ArrayList<HashMap<String, String>>) i
                 .getSerializableExtra("locList");
         // Only the first location entry is used; the extra must hold a non-empty list.
         HashMap<String, String> tmpLoc = loclist.get(0);
         String loc = tmpLoc.get("City");
         String distict = tmpLoc.get("District");
         String longitude = tmpLoc.get("longitude");
         String latitude = tmpLoc.get("latitude");
         if (loc != null) {
            loc = CommonUtils.normalizeName(loc);
            // The task parameters come in a fixed order: normalized district, normalized city,
            // longitude, latitude. The raw district is passed to the task separately.
            String[] mparams = new String[]{CommonUtils.normalizeName(distict), loc, longitude, latitude};

             TaskExecutor.execute(new LocationTask(this, mparams, distict));
         } else {
            LogUtil.logInfoWithTag("locCityInit====", "定位失败");
            // A missing city name counts as a failed location, and the client is told with two
            // nulls.
            callback.onLocated(null, null);
         }
      }
   }

   /**
    * 添加aty的回调指针
    *
    * @param c 回调
    */
   public final void setCallback(WeatherCallback c) {
      callback = c;
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Each call to onBind creates and registers a fresh LocalReceiver, and localReceiver keeps
      // only the latest one.
      localBroadcastManager = LocalBroadcastManager.getInstance(this);
      localReceiver = new LocalReceiver(this);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.melsalor.weather.loc");
      localBroadcastManager.registerReceiver(localReceiver, intentFilter);
      return binder;
   }


   @Override
   public void onCreate() {
      super.onCreate();
   }


   @Override
   public void onDestroy() {
      stopForeground(true);
      // The checks cover a service that was started but never bound, or bound but never started.
      if (localReceiver != null) {
         localBroadcastManager.unregisterReceiver(localReceiver);
      }
      if (screenReceiver != null) {
         unregisterReceiver(screenReceiver);
      }
      super.onDestroy();
   }


   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      startForegroundService();
      //注册锁屏广播
      IntentFilter mScreenOnFilter = new IntentFilter();
      mScreenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
      mScreenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
      mScreenOnFilter.addAction(Intent.ACTION_USER_PRESENT);
      mScreenOnFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
      // A later start command keeps the receiver already registered.
      if (screenReceiver == null) {
         screenReceiver = new ScreenReceiver(this);
         registerReceiver(screenReceiver, mScreenOnFilter);
      }
      // START_STICKY asks the system to recreate the service after it is killed.
      return START_STICKY;
   }

}
