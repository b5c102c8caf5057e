/*
 * Holds one WeatherJobService and calls its restartService when run, so the restart can be posted
 * to a handler or timer.
 */
package com.melsalor.weather.service;

/**
 * Defers restartService.
 */
final class RestartServiceRunnable implements Runnable {
   private final WeatherJobService service;

   private void invoke() {
      this.service.restartService();
   }

   public RestartServiceRunnable(WeatherJobService service) {
      this.service = service;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
