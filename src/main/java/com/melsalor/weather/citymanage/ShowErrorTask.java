package com.melsalor.weather.citymanage;

/**
 * Calls showError on target, which must be a WeatherDetailPresenter.
 */
final class ShowErrorTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).showError();
   }

   public ShowErrorTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
