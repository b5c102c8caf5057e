/*
 * Wraps a loadCityList call on a WeatherDetailPresenter in a Runnable, so it can be posted for
 * later execution.
 */
package com.melsalor.weather.citymanage;

final class LoadCityListTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.loadCityList();
   }

   public LoadCityListTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
