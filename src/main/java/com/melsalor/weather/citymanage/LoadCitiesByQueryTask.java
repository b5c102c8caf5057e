/*
 * Defers a query lookup on a CitySearchPresenter. The code captured in the constructor is final,
 * so every run of one instance queries the same value.
 */
package com.melsalor.weather.citymanage;

/**
 * Calls loadCitiesByQuery with the code on a CitySearchPresenter.
 */
final class LoadCitiesByQueryTask implements Runnable {
   private final CitySearchPresenter target;
   private final String code;

   private final void invoke() {
      this.target.loadCitiesByQuery(this.code);
   }

   public LoadCitiesByQueryTask(CitySearchPresenter target, String code) {
      this.target = target;
      this.code = code;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
