package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.AqiData;

/**
 * Calls loadAqi with the city id and its AQI data on a CityAqiCallback.
 */
final class LoadAqiTask implements Runnable {
   private final CityAqiCallback target;
   private final String cityId;
   private final AqiData aqi;

   private final void invoke() {
      this.target.loadAqi(this.cityId, this.aqi);
   }

   public LoadAqiTask(CityAqiCallback target, String cityId, AqiData aqi) {
      this.target = target;
      this.cityId = cityId;
      this.aqi = aqi;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
