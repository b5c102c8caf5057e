package com.melsalor.weather.activity;

/**
 * The target must be a SplashActivity and the location a String or null. Both casts happen only
 * when run, not here.
 */
final class LocationCheckedRunnable implements Runnable {
  private final Object location;
  
  private final Object target;
  
  private final void callOnLocationChecked() {
    ((SplashActivity)this.target).onLocationChecked((String)this.location);
  }
  
  public LocationCheckedRunnable(Object paramObject, Object paramObject1) {
    this.target = paramObject;
    this.location = paramObject1;
  }
  
  @Override
  public final void run() {
    callOnLocationChecked();
  }
}
