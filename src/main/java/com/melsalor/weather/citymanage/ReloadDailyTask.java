package com.melsalor.weather.citymanage;

/**
 * Calls reloadDaily on target, which must be a WeatherDetailPresenter.
 */
final class ReloadDailyTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).reloadDaily();
   }

   public ReloadDailyTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
