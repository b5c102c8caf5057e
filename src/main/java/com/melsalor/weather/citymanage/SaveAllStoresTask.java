package com.melsalor.weather.citymanage;

/**
 * Calls saveAllStores with the city id on a LocationWeatherLoader.
 */
final class SaveAllStoresTask implements Runnable {
   private final LocationWeatherLoader target;
   private final String cityId;

   private final void invoke() {
      this.target.saveAllStores(this.cityId);
   }

   public SaveAllStoresTask(LocationWeatherLoader target, String cityId) {
      this.target = target;
      this.cityId = cityId;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
