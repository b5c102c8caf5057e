/*
 * Defers showAqi on an AqiCallback. The AQI data given at construction is passed as is when run,
 * so the call can be posted to another thread.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.AqiData;

/**
 * Calls showAqi with the AQI data on an AqiCallback.
 */
final class ShowAqiTask implements Runnable {
   private final AqiCallback target;
   private final AqiData aqi;

   private final void invoke() {
      this.target.showAqi(this.aqi);
   }

   public ShowAqiTask(AqiCallback target, AqiData aqi) {
      this.target = target;
      this.aqi = aqi;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
