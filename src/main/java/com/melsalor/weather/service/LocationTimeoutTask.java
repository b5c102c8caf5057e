/*
 * Fires when the location timer expires: stops locating on its LocationService, then reports a
 * timeout error through it.
 */
package com.melsalor.weather.service;

import java.util.TimerTask;

final class LocationTimeoutTask extends TimerTask {
   final LocationService locationService;

   LocationTimeoutTask(LocationService service) {
      this.locationService = service;
   }

   @Override
   public void run() {
      this.locationService.stopLocating();
      this.locationService.sendError("location timeout");
   }
}
