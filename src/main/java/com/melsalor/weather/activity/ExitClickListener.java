package com.melsalor.weather.activity;

import android.view.View;

/**
 * Sends clicks to SplashActivity.onExitClick. The target is cast on each click, so it must be a
 * SplashActivity.
 */
final class ExitClickListener implements View.OnClickListener {
  private final Object target;
  
  private final void callOnExitClick(View paramView) {
    ((SplashActivity)this.target).onExitClick(paramView);
  }
  
  public ExitClickListener(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView) {
    callOnExitClick(paramView);
  }
}
