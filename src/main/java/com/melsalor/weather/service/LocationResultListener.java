package com.melsalor.weather.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Receives the one-shot AMap fix for LocationService: cancels the timeout and stops locating, then
 * hands a good fix to handleLocation and anything else to sendError.
 */
final class LocationResultListener implements AMapLocationListener {
   final LocationService locationService;

   LocationResultListener(LocationService service) {
      this.locationService = service;
   }

   @Override
   public void onLocationChanged(AMapLocation location) {
      if (this.locationService.timer != null) {
         this.locationService.timer.cancel();
      }
      this.locationService.stopLocating();
      if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
         this.locationService.handleLocation(location);
      } else {
         this.locationService.sendError(location == null ? "location error" : location.getErrorInfo());
      }
   }
}
