package com.melsalor.weather.citymanage;

/**
 * Calls showMoreIcon on target, which must be a ForecastIconCallback.
 */
final class ShowMoreIconTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((ForecastIconCallback)this.target).showMoreIcon();
   }

   public ShowMoreIconTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
