package com.melsalor.weather.citymanage;

/**
 * Calls refreshForecast on target, which must be a ForecastCallback.
 */
final class RefreshForecastTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((ForecastCallback)this.target).refreshForecast();
   }

   public RefreshForecastTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
