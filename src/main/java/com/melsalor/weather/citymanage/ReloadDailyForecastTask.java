package com.melsalor.weather.citymanage;

/**
 * Calls reloadDailyForecast on target, which must be a WeatherDetailPresenter.
 */
final class ReloadDailyForecastTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadDailyForecast();
   }

   public ReloadDailyForecastTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
