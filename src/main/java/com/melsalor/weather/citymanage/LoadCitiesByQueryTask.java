package com.melsalor.weather.citymanage;

/**
 * Calls loadCitiesByQuery with arg on target. Target must be a CitySearchPresenter and arg a
 * String.
 */
final class LoadCitiesByQueryTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((CitySearchPresenter)this.target).loadCitiesByQuery((String)this.arg);
   }

   public LoadCitiesByQueryTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
