/*
 * Adapts a View click into a call to onBackClick on the CusTitleBar given at construction.
 */
package com.melsalor.weather.customview;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    private final CusTitleBar titleBar;

    public BackClickListener(CusTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.titleBar.onBackClick(view);
    }
}
