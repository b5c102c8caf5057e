/*
 * Defers showAqi on a CityAqiCallback. The AQI data captured at construction is passed as is when
 * run, so the call can be posted to another thread.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.AqiData;

/**
 * Calls showAqi with the AQI data on a CityAqiCallback.
 */
final class ShowCityAqiTask implements Runnable {
   private final CityAqiCallback target;
   private final AqiData aqi;

   private final void invoke() {
      this.target.showAqi(this.aqi);
   }

   public ShowCityAqiTask(CityAqiCallback target, AqiData aqi) {
      this.target = target;
      this.aqi = aqi;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
