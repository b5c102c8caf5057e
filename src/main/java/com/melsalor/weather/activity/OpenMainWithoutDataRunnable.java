/*
 * Wraps the SplashActivity's openMainWithoutData in a Runnable, so the call happens only when
 * something runs it.
 */
package com.melsalor.weather.activity;

final class OpenMainWithoutDataRunnable implements Runnable {
  private final SplashActivity target;
  
  private final void callOpenMainWithoutData() {
    this.target.openMainWithoutData();
  }
  
  public OpenMainWithoutDataRunnable(SplashActivity target) {
    this.target = target;
  }
  
  @Override
  public final void run() {
    callOpenMainWithoutData();
  }
}
