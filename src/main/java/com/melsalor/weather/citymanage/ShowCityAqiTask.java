package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.AqiData;

/**
 * Calls showAqi with arg on target. Target must be a CityAqiCallback and arg an AqiData.
 */
final class ShowCityAqiTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((CityAqiCallback)this.target).showAqi((AqiData)this.arg);
   }

   public ShowCityAqiTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
