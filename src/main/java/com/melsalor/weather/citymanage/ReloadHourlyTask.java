package com.melsalor.weather.citymanage;

/**
 * Calls reloadHourly on target, which must be a WeatherDetailPresenter.
 */
final class ReloadHourlyTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).reloadHourly();
   }

   public ReloadHourlyTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
