package com.melsalor.weather.fragment;

import android.view.View;

final class AboutWxLongClickListener implements View.OnLongClickListener {
    private final Object fragment;

    private final boolean invoke(View view) {
        return ((AboutFragment) fragment).onWxLongClick(view);
    }

    public AboutWxLongClickListener(Object obj) {
        fragment = obj;
    }

    /**
     * The boolean is passed through untouched; the handler decides whether the press is consumed.
     */
    public boolean onLongClick(View view) {
        return invoke(view);
    }
}
