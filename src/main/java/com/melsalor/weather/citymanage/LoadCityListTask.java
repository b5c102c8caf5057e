package com.melsalor.weather.citymanage;

/**
 * Calls loadCityList on target, which must be a WeatherDetailPresenter.
 */
final class LoadCityListTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).loadCityList();
   }

   public LoadCityListTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
