package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.CityWarn;

/**
 * Calls renderWarn with arg on target. Target must be a WeatherDetailPresenter and arg a CityWarn.
 */
final class RenderWarnTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).renderWarn((CityWarn)this.arg);
   }

   public RenderWarnTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
