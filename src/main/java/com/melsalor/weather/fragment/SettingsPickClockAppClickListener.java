/*
 * Forwards clicks to pickClockApp on the SettingsFragment given at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsPickClockAppClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.pickClockApp(view);
    }

    public SettingsPickClockAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
