/*
 * Wraps a loadAllCities call on a CitySearchPresenter in a Runnable, so it can be posted for later
 * execution.
 */
package com.melsalor.weather.citymanage;

final class LoadAllCitiesTask implements Runnable {
   private final CitySearchPresenter target;

   private final void invoke() {
      this.target.loadAllCities();
   }

   public LoadAllCitiesTask(CitySearchPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
