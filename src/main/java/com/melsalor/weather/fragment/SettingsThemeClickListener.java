package com.melsalor.weather.fragment;

import android.view.View;

/**
 * All behaviour lives in onThemeClick; this class only stores the fragment reference.
 */
final class SettingsThemeClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onThemeClick(view);
    }

    public SettingsThemeClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
