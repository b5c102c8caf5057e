/*
 * Wraps one deleteAllStores call on a LocationWeatherLoader as a Runnable. The loader and the city
 * id are fixed at construction, and each run makes the same call.
 */
package com.melsalor.weather.citymanage;

/**
 * Calls deleteAllStores with the city id on a LocationWeatherLoader.
 */
final class DeleteAllStoresTask implements Runnable {
   private final LocationWeatherLoader target;
   private final String cityId;

   private final void invoke() {
      this.target.deleteAllStores(this.cityId);
   }

   public DeleteAllStoresTask(LocationWeatherLoader target, String cityId) {
      this.target = target;
      this.cityId = cityId;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
