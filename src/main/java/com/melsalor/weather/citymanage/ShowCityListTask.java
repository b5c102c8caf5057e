package com.melsalor.weather.citymanage;

/**
 * Calls showCityList on target, which must be a CitySearchPresenter.
 */
final class ShowCityListTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((CitySearchPresenter)this.target).showCityList();
   }

   public ShowCityListTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
