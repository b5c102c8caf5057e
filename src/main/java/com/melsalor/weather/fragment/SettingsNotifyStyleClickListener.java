package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Stores just the fragment; a wrong type surfaces as ClassCastException on click.
 */
final class SettingsNotifyStyleClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onNotifyStyleClick(view);
    }

    public SettingsNotifyStyleClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
