/*
 * Adapts a View long click into CusTitleBar.onBackLongClick and returns its result, which tells
 * Android whether the long click was consumed.
 */
package com.melsalor.weather.customview;

import android.view.View;

final class BackLongClickListener implements View.OnLongClickListener
{
    private final CusTitleBar titleBar;

    public BackLongClickListener(CusTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return this.titleBar.onBackLongClick(view);
    }
}
