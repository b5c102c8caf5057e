package com.melsalor.weather.citymanage;

/**
 * Calls loadAllCities on target, which must be a CitySearchPresenter.
 */
final class LoadAllCitiesTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((CitySearchPresenter)this.target).loadAllCities();
   }

   public LoadAllCitiesTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
