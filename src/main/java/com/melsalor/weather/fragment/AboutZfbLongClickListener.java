package com.melsalor.weather.fragment;

import android.view.View;

final class AboutZfbLongClickListener implements View.OnLongClickListener {
    private final Object fragment;

    private final boolean invoke(View view) {
        return ((AboutFragment) fragment).onZfbLongClick(view);
    }

    public AboutZfbLongClickListener(Object obj) {
        fragment = obj;
    }

    /**
     * Returns the handler's result; true consumes the long press so no click follows.
     */
    public boolean onLongClick(View view) {
        return invoke(view);
    }
}
