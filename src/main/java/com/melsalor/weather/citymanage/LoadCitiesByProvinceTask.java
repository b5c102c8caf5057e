/*
 * Defers a province lookup on a CitySearchPresenter. The province is fixed at construction and
 * passed unchanged each time run is called, so the task can be posted elsewhere.
 */
package com.melsalor.weather.citymanage;

/**
 * Calls loadCitiesByProvince with the province on a CitySearchPresenter.
 */
final class LoadCitiesByProvinceTask implements Runnable {
   private final CitySearchPresenter target;
   private final String province;

   private final void invoke() {
      this.target.loadCitiesByProvince(this.province);
   }

   public LoadCitiesByProvinceTask(CitySearchPresenter target, String province) {
      this.target = target;
      this.province = province;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
