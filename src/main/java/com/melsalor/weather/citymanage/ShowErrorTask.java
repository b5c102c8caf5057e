/*
 * Wraps a showError call on a WeatherDetailPresenter in a Runnable, so it can be posted for later
 * execution.
 */
package com.melsalor.weather.citymanage;

final class ShowErrorTask implements Runnable {
   private final WeatherDetailPresenter target;

   private final void invoke() {
      this.target.showError();
   }

   public ShowErrorTask(WeatherDetailPresenter target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
