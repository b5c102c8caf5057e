/*
 * Holds one WeatherJobService and calls its ensureRunning when run, so the call can be posted to a
 * handler or executor.
 */
package com.melsalor.weather.service;

/**
 * Defers ensureRunning.
 */
final class EnsureRunningRunnable implements Runnable {
   private final WeatherJobService service;

   private void invoke() {
      this.service.ensureRunning();
   }

   public EnsureRunningRunnable(WeatherJobService service) {
      this.service = service;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
