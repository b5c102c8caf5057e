/*
 * Calls the SplashActivity's openMainWithData when run, so that step can be posted or delayed as a
 * Runnable.
 */
package com.melsalor.weather.activity;

final class OpenMainWithDataRunnable implements Runnable {
  private final SplashActivity target;
  
  private final void callOpenMainWithData() {
    this.target.openMainWithData();
  }
  
  public OpenMainWithDataRunnable(SplashActivity target) {
    this.target = target;
  }
  
  @Override
  public final void run() {
    callOpenMainWithData();
  }
}
