package com.melsalor.weather.customview;

import android.view.View;

/**
 * Sends clicks to CusTitleBar.onBackClick, so obj must be a CusTitleBar.
 */
final class BackClickListener implements View.OnClickListener
{
    private final Object titleBar;

    public BackClickListener(Object obj) {
        this.titleBar = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((CusTitleBar) this.titleBar).onBackClick(view);
    }
}
