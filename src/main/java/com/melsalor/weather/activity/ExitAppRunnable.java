/*
 * Runs the given BaseActivity's exitApp when executed, so that call can be posted or scheduled as
 * a Runnable.
 */
package com.melsalor.weather.activity;

final class ExitAppRunnable implements Runnable {
  private final BaseActivity target;
  
  private final void callExitApp() {
    this.target.exitApp();
  }
  
  public ExitAppRunnable(BaseActivity target) {
    this.target = target;
  }
  
  @Override
  public final void run() {
    callExitApp();
  }
}
