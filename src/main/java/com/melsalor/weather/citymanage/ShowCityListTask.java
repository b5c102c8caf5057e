/*
 * Wraps a showCityList call on a CitySearchPresenter in a Runnable, so it can be posted for later
 * execution.
 */
package com.melsalor.weather.citymanage;

final class ShowCityListTask implements Runnable {
   private final CitySearchPresenter target;

   private final void invoke() {
      this.target.showCityList();
   }

   public ShowCityListTask(CitySearchPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
