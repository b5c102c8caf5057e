/*
 * Wraps a hideLoading call on a WeatherDetailPresenter in a Runnable, so it can be posted for
 * later execution.
 */
package com.melsalor.weather.citymanage;

final class HideLoadingTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.hideLoading();
   }

   public HideLoadingTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
