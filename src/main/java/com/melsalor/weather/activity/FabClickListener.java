package com.melsalor.weather.activity;

import android.view.View;

final class FabClickListener implements View.OnClickListener {
  private final MainActivity target;
  
  private final void callOnFabClick(View param1View) {
    this.target.onFabClick(param1View);
  }
  
  public FabClickListener(MainActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onClick(View paramView) {
    callOnFabClick(paramView);
  }
}
