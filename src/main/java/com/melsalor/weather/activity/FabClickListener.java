/*
 * Passes every click on the view it is set on to the MainActivity's onFabClick, along with the
 * clicked view.
 */
package com.melsalor.weather.activity;

import android.view.View;

final class FabClickListener implements View.OnClickListener {
  private final MainActivity target;
  
  private final void callOnFabClick(View view) {
    this.target.onFabClick(view);
  }
  
  public FabClickListener(MainActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onClick(View view) {
    callOnFabClick(view);
  }
}
