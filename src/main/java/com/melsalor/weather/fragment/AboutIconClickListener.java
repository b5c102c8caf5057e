package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Holds the fragment strongly for as long as the listener stays attached.
 */
final class AboutIconClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onIconClick(view);
    }

    public AboutIconClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
