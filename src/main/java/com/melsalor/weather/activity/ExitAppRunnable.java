package com.melsalor.weather.activity;

/**
 * Runs BaseActivity.exitApp. The target is cast when run, not when constructed.
 */
final class ExitAppRunnable implements Runnable {
  private final Object target;
  
  private final void callExitApp() {
    ((BaseActivity)this.target).exitApp();
  }
  
  public ExitAppRunnable(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void run() {
    callExitApp();
  }
}
