/*
 * Invokes the SplashActivity's onPostSplash when run, so the call can be queued as a Runnable.
 */
package com.melsalor.weather.activity;

final class PostSplashRunnable implements Runnable {
  private final SplashActivity target;
  
  private final void callOnPostSplash() {
    this.target.onPostSplash();
  }
  
  public PostSplashRunnable(SplashActivity target) {
    this.target = target;
  }
  
  @Override
  public final void run() {
    callOnPostSplash();
  }
}
