package com.melsalor.weather.citymanage;

/**
 * Calls searchCityByName with arg on target. Target must be a CitySearchPresenter and arg a
 * String.
 */
final class SearchCityByNameTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((CitySearchPresenter)this.target).searchCityByName((String)this.arg);
   }

   public SearchCityByNameTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
