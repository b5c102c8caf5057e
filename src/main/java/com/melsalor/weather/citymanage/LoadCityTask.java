/*
 * Defers loading one city on a WeatherDetailPresenter. The id is final and fixed when the task is
 * built, so each run loads that same city.
 */
package com.melsalor.weather.citymanage;

/**
 * Calls loadCity with the city id on a WeatherDetailPresenter.
 */
final class LoadCityTask implements Runnable {
   private final WeatherDetailPresenter target;
   private final String cityId;

   private final void invoke() {
      this.target.loadCity(this.cityId);
   }

   public LoadCityTask(WeatherDetailPresenter target, String cityId) {
      this.target = target;
      this.cityId = cityId;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
