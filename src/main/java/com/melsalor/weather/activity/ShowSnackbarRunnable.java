package com.melsalor.weather.activity;

/**
 * The target must be a SplashActivity and the message a String or null. Both casts happen only
 * when run.
 */
final class ShowSnackbarRunnable implements Runnable {
  private final Object message;
  
  private final Object target;
  
  private final void callShowSnackbar() {
    ((SplashActivity)this.target).showSnackbar((String)this.message);
  }
  
  public ShowSnackbarRunnable(Object paramObject, Object paramObject1) {
    this.target = paramObject;
    this.message = paramObject1;
  }
  
  @Override
  public final void run() {
    callShowSnackbar();
  }
}
