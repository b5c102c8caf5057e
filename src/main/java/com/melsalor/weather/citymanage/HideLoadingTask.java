package com.melsalor.weather.citymanage;

/**
 * Calls hideLoading on target, which must be a WeatherDetailPresenter.
 */
final class HideLoadingTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).hideLoading();
   }

   public HideLoadingTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
