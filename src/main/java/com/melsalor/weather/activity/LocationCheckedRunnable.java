/*
 * Captures a location string at construction and, when run, hands that same string to the
 * SplashActivity's onLocationChecked, so the result can be delivered later as a Runnable.
 */
package com.melsalor.weather.activity;

final class LocationCheckedRunnable implements Runnable {
  private final String location;
  
  private final SplashActivity target;
  
  private final void callOnLocationChecked() {
    this.target.onLocationChecked(this.location);
  }
  
  public LocationCheckedRunnable(SplashActivity target, String location) {
    this.target = target;
    this.location = location;
  }
  
  @Override
  public final void run() {
    callOnLocationChecked();
  }
}
