package com.melsalor.weather.citymanage;

/**
 * Calls showCurrentCity on target, which must be a CitySearchPresenter.
 */
final class ShowCurrentCityTask implements Runnable {
   private final Object target;

   private final void invoke() {
      ((CitySearchPresenter)this.target).showCurrentCity();
   }

   public ShowCurrentCityTask(Object target) {
      this.target = target;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
