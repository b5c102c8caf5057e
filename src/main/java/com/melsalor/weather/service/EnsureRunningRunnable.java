package com.melsalor.weather.service;

/**
 * Defers ensureRunning. The service passed in must be a WeatherJobService, or run throws
 * ClassCastException.
 */
final class EnsureRunningRunnable implements Runnable {
   private final Object service;

   private void invoke() {
      ((WeatherJobService) this.service).ensureRunning();
   }

   public EnsureRunningRunnable(Object service) {
      this.service = service;
   }

   @Override
   public final void run() {
      this.invoke();
   }
}
