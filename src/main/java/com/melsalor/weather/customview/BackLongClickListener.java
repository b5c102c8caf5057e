package com.melsalor.weather.customview;

import android.view.View;

final class BackLongClickListener implements View.OnLongClickListener
{
    private final Object titleBar;

    public BackLongClickListener(Object obj) {
        this.titleBar = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The title bar's return value decides whether the long click is consumed.
        return ((CusTitleBar) this.titleBar).onBackLongClick(view);
    }
}
