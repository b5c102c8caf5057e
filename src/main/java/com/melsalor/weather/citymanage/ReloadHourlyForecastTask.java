package com.melsalor.weather.citymanage;

/**
 * Calls reloadHourlyForecast on target, which must be a WeatherDetailPresenter.
 */
final class ReloadHourlyForecastTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadHourlyForecast();
   }

   public ReloadHourlyForecastTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
