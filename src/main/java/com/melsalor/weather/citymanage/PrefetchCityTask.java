package com.melsalor.weather.citymanage;

import com.melsalor.weather.manager.UpdateManager;

/**
 * Calls prefetchCity on a LocationWeatherLoader with arg1 as an UpdateManager and arg2 as a String
 * array. Wrong types fail only when run.
 */
final class PrefetchCityTask implements Runnable {
   private final Object target;
   private final Object arg1;
   private final Object arg2;

   private final void invoke() {
      ((LocationWeatherLoader)this.target).prefetchCity((UpdateManager)this.arg1, (String[])this.arg2);
   }

   public PrefetchCityTask(Object target, Object arg1, Object arg2) {
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
