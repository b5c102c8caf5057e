/*
 * Refreshes stored weather in the background each time an intent arrives, but only while the
 * network is connected. It loads the stored city ids and drops duplicates. It updates all of them
 * through WeatherUpdater, then, if a location is known, updates that city and the location data. A
 * NetworkException in any of these steps is logged and ends the pass.
 */
package com.melsalor.weather.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.data.update.LocationWeatherUpdater;
import com.melsalor.weather.data.update.WeatherUpdater;
import com.melsalor.weather.exception.NetworkException;
import com.melsalor.weather.util.LogUtil;
import com.melsalor.weather.util.NetworkChecker;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UpdateService extends IntentService {

   public UpdateService() {
      super("UpdateService");
   }


   @Override
   protected void onHandleIntent(Intent intent) {
      //更新城市天气
      SoftReference<Context> context = new SoftReference<>(getApplicationContext());
      if (new NetworkChecker(context).isConnected()) {
         // The stored cities are the ones with realtime rows; CityDao gives null for none.
         ArrayList cids = new CityDao().getRealCityIds();
         // A HashSet drops repeated ids, so each city is fetched once.
         Set<String> citys = cids == null ? null : new HashSet<String>(cids);
         if (citys == null || citys.size() == 0) {
            return;
         }
         WeatherUpdater weatherUpdater = new WeatherUpdater(getApplication());
         try {
            // Cities are updated first. A network failure here skips the location steps below.
            weatherUpdater.updateCities(citys);

            String loc = WeatherApp.getInstance().getLocation();
            // A null or empty location ends the pass after the stored cities have been updated.
            if (TextUtils.isEmpty(loc)) {
               return;
            }
            LocationWeatherUpdater locWeatherUpdater = new LocationWeatherUpdater(getApplication());

            // The location city is refreshed by WeatherUpdater before LocationWeatherUpdater
            // refreshes the location record.
            weatherUpdater.updateCity(loc, null, null);
            locWeatherUpdater.updateLocation(loc, null);
         } catch (NetworkException e) {
            LogUtil.logInfoWithTag("网络出错", e.getMessage());
         }
      }

   }
}
