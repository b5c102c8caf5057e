package com.melsalor.weather.activity;

import android.view.View;

/**
 * Sends clicks to MainActivity.onFabClick. The target is cast on each click, so anything but a
 * MainActivity throws ClassCastException.
 */
final class FabClickListener implements View.OnClickListener {
  private final Object target;
  
  private final void callOnFabClick(View param1View) {
    ((MainActivity)this.target).onFabClick(param1View);
  }
  
  public FabClickListener(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView) {
    callOnFabClick(paramView);
  }
}
