/*
 * Holds a message fixed at construction and, when run, asks the SplashActivity to show it through
 * showSnackbar; running it again shows the same message.
 */
package com.melsalor.weather.activity;

final class ShowSnackbarRunnable implements Runnable {
  private final String message;
  
  private final SplashActivity target;
  
  private final void callShowSnackbar() {
    this.target.showSnackbar(this.message);
  }
  
  public ShowSnackbarRunnable(SplashActivity target, String message) {
    this.target = target;
    this.message = message;
  }
  
  @Override
  public final void run() {
    callShowSnackbar();
  }
}
