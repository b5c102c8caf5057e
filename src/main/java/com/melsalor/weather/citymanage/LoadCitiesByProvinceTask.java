package com.melsalor.weather.citymanage;

/**
 * Calls loadCitiesByProvince with arg on target. Target must be a CitySearchPresenter and arg a
 * String.
 */
final class LoadCitiesByProvinceTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((CitySearchPresenter)this.target).loadCitiesByProvince((String)this.arg);
   }

   public LoadCitiesByProvinceTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
