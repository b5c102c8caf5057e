package com.melsalor.weather.citymanage;

/**
 * Calls reloadForecast on target, which must be a WeatherDetailPresenter.
 */
final class ReloadForecastTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadForecast();
   }

   public ReloadForecastTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
