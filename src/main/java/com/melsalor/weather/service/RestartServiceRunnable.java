package com.melsalor.weather.service;

/**
 * Defers restartService. The service passed in must be a WeatherJobService, or run throws
 * ClassCastException.
 */
final class RestartServiceRunnable implements Runnable {
   private final Object service;

   private void invoke() {
      ((WeatherJobService) this.service).restartService();
   }

   public RestartServiceRunnable(Object service) {
      this.service = service;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
