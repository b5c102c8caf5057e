package com.melsalor.weather.citymanage;

/**
 * Calls reloadRealtime on target, which must be a WeatherDetailPresenter.
 */
final class ReloadRealtimeTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.reloadRealtime();
   }

   public ReloadRealtimeTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
