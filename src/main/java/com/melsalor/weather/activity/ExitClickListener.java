package com.melsalor.weather.activity;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
  private final SplashActivity target;
  
  private final void callOnExitClick(View paramView) {
    this.target.onExitClick(paramView);
  }
  
  public ExitClickListener(SplashActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onClick(View paramView) {
    callOnExitClick(paramView);
  }
}
