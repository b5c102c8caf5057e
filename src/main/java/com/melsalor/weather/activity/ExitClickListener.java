/*
 * Routes each click on the view it is attached to into the SplashActivity's onExitClick, passing
 * the clicked view through unchanged.
 */
package com.melsalor.weather.activity;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
  private final SplashActivity target;
  
  private final void callOnExitClick(View view) {
    this.target.onExitClick(view);
  }
  
  public ExitClickListener(SplashActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onClick(View view) {
    callOnExitClick(view);
  }
}
