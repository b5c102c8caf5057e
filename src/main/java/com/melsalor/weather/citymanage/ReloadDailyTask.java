package com.melsalor.weather.citymanage;

/**
 * Calls reloadDaily on target, which must be a WeatherDetailPresenter.
 */
final class ReloadDailyTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadDaily();
   }

   public ReloadDailyTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
