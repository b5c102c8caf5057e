/*
 * Defers queryCityInfo on a LocationWeatherLoader so it can be posted to another thread. The array
 * is held by reference, so the call receives its contents as they are at run time.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.manager.UpdateManager;

/**
 * Calls queryCityInfo on a LocationWeatherLoader with the update manager and the city values.
 */
final class QueryCityInfoTask implements Runnable {
   private final LocationWeatherLoader target;
   private final UpdateManager manager;
   private final String[] cityValues;

   private final void invoke() {
      this.target.queryCityInfo(this.manager, this.cityValues);
   }

   public QueryCityInfoTask(LocationWeatherLoader target, UpdateManager manager, String[] cityValues) {
      this.target = target;
      this.manager = manager;
      this.cityValues = cityValues;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
