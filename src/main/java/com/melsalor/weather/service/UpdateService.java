package com.melsalor.weather.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melsalor.weather.data.update.LocationWeatherUpdater;
import com.melsalor.weather.data.update.WeatherUpdater;
import com.melsalor.weather.exception.NetworkException;
import com.melsalor.weather.util.Logger;
import com.melsalor.weather.util.NetworkChecker;
import com.melsalor.weather.util.PrefStore;

import java.lang.ref.SoftReference;
import java.util.Set;

/**
 * Refreshes weather for every saved city, then for the last known location. Does nothing when
 * offline.
 */
public class UpdateService extends IntentService {

   public UpdateService() {
      super("UpdateService");
   }


   @Override
   protected void onHandleIntent(Intent intent) {
      //更新城市天气
      SoftReference<Context> context = new SoftReference<>(getApplicationContext());
      if (new NetworkChecker(context).isConnected()) {
         PrefStore store = new PrefStore(getApplicationContext(), "city");
         Set<String> citys = store.getStringSet();
         // With no saved cities, the location step is skipped as well.
         if (citys == null || citys.size() == 0) {
            return;
         }
         WeatherUpdater weatherUpdater = new WeatherUpdater(getApplication());
         try {
            weatherUpdater.updateCities(citys);

            store = new PrefStore(getApplicationContext(), "last_know_loc");
            citys = store.getStringSet();
            if (citys == null || citys.size() == 0) {
               return;
            }
            LocationWeatherUpdater locWeatherUpdater = new LocationWeatherUpdater(getApplication());
            // Only one entry of the set is used, and a Set does not promise which one comes first.
            String loc = citys.iterator().next();

            weatherUpdater.updateCity(loc, null, null);
            locWeatherUpdater.updateLocation(loc, null);
         } catch (NetworkException e) {
            Logger.log("网络出错", e.getMessage());
         }
      }

   }
}
