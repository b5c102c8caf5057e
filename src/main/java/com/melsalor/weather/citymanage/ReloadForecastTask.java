package com.melsalor.weather.citymanage;

/**
 * Calls reloadForecast on target, which must be a WeatherDetailPresenter.
 */
final class ReloadForecastTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).reloadForecast();
   }

   public ReloadForecastTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
