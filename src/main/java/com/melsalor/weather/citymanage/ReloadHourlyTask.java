package com.melsalor.weather.citymanage;

/**
 * Calls reloadHourly on target, which must be a WeatherDetailPresenter.
 */
final class ReloadHourlyTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadHourly();
   }

   public ReloadHourlyTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
