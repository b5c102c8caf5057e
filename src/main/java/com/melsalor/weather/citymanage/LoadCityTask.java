package com.melsalor.weather.citymanage;

/**
 * Calls loadCity with arg on target. Target must be a WeatherDetailPresenter and arg a String.
 */
final class LoadCityTask implements Runnable {
   private final Object target;
   private final Object arg;

   private final void invoke() {
      ((WeatherDetailPresenter)this.target).loadCity((String)this.arg);
   }

   public LoadCityTask(Object target, Object arg) {
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
