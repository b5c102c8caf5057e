/*
 * Defers prefetchCity on a LocationWeatherLoader. The array reference is stored, not copied, so
 * any changes the creator makes to its elements before run are seen by the call.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.manager.UpdateManager;

/**
 * Calls prefetchCity on a LocationWeatherLoader with the update manager and the city values.
 */
final class PrefetchCityTask implements Runnable {
   private final LocationWeatherLoader target;
   private final UpdateManager manager;
   private final String[] cityValues;

   private final void invoke() {
      this.target.prefetchCity(this.manager, this.cityValues);
   }

   public PrefetchCityTask(LocationWeatherLoader target, UpdateManager manager, String[] cityValues) {
      this.target = target;
      this.manager = manager;
      this.cityValues = cityValues;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
