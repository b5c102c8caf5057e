/*
 * Defers a name search on a CitySearchPresenter. The name given to the constructor is searched
 * unchanged on each run, so the task can be queued.
 */
package com.melsalor.weather.citymanage;

/**
 * Calls searchCityByName with the city name on a CitySearchPresenter.
 */
final class SearchCityByNameTask implements Runnable {
   private final CitySearchPresenter target;
   private final String cityName;

   private final void invoke() {
      this.target.searchCityByName(this.cityName);
   }

   public SearchCityByNameTask(CitySearchPresenter target, String cityName) {
      this.target = target;
      this.cityName = cityName;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
