/*
 * Wraps a showMoreIcon call on a ForecastIconCallback in a Runnable, so it can be posted for later
 * execution.
 */
package com.melsalor.weather.citymanage;

final class ShowMoreIconTask implements Runnable {
   private final ForecastIconCallback target;

   private final void invoke() {
      this.target.showMoreIcon();
   }

   public ShowMoreIconTask(ForecastIconCallback target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
