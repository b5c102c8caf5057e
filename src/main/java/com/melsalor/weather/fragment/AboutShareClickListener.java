package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Holds only the fragment; the clicked view is passed through unchanged.
 */
final class AboutShareClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onShareClick(view);
    }

    public AboutShareClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
