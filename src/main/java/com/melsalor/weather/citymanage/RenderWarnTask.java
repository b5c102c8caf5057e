/*
 * Defers rendering on a WeatherDetailPresenter. The CityWarn captured at construction is handed
 * over as is when run, so the call can be posted to another thread.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.model.CityWarn;

/**
 * Calls renderWarn with the warnings on a WeatherDetailPresenter.
 */
final class RenderWarnTask implements Runnable {
   private final WeatherDetailPresenter target;
   private final CityWarn warn;

   private final void invoke() {
      this.target.renderWarn(this.warn);
   }

   public RenderWarnTask(WeatherDetailPresenter target, CityWarn warn) {
      this.target = target;
      this.warn = warn;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
