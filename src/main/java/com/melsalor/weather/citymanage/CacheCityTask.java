package com.melsalor.weather.citymanage;

/**
 * Calls cacheCity on a CitySearchPresenter with the area, city and region, in order.
 */
final class CacheCityTask implements Runnable {
   private final CitySearchPresenter target;
   private final String area;
   private final String city;
   private final String region;

   private final void invoke() {
      this.target.cacheCity(this.area, this.city, this.region);
   }

   public CacheCityTask(CitySearchPresenter target, String area, String city, String region) {
      this.target = target;
      this.area = area;
      this.city = city;
      this.region = region;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
