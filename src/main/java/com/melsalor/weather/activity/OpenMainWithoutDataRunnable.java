package com.melsalor.weather.activity;

/**
 * Runs SplashActivity.openMainWithoutData. The target is cast only when run.
 */
final class OpenMainWithoutDataRunnable implements Runnable {
  private final Object target;
  
  private final void callOpenMainWithoutData() {
    ((SplashActivity)this.target).openMainWithoutData();
  }
  
  public OpenMainWithoutDataRunnable(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void run() {
    callOpenMainWithoutData();
  }
}
