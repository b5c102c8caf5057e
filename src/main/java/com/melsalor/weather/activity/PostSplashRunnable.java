package com.melsalor.weather.activity;

/**
 * Runs SplashActivity.onPostSplash. The target is cast only when run.
 */
final class PostSplashRunnable implements Runnable {
  private final Object target;
  
  private final void callOnPostSplash() {
    ((SplashActivity)this.target).onPostSplash();
  }
  
  public PostSplashRunnable(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void run() {
    callOnPostSplash();
  }
}
