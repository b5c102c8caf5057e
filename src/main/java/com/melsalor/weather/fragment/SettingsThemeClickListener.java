/*
 * Forwards clicks to onThemeClick on the SettingsFragment captured at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsThemeClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.onThemeClick(view);
    }

    public SettingsThemeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
