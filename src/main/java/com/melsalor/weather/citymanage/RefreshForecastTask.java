/*
 * Wraps a refreshForecast call on a ForecastCallback in a Runnable, so it can be posted for later
 * execution.
 */
package com.melsalor.weather.citymanage;

final class RefreshForecastTask implements Runnable {
   private final ForecastCallback target;

   private final void invoke() {
      this.target.refreshForecast();
   }

   public RefreshForecastTask(ForecastCallback target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
