package com.melsalor.weather.activity;

/**
 * Runs SplashActivity.openMainWithData. The target is cast only when run.
 */
final class OpenMainWithDataRunnable implements Runnable {
  private final Object target;
  
  private final void callOpenMainWithData() {
    ((SplashActivity)this.target).openMainWithData();
  }
  
  public OpenMainWithDataRunnable(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void run() {
    callOpenMainWithData();
  }
}
