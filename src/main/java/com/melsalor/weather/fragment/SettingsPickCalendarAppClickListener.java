/*
 * Forwards clicks to pickCalendarApp on the SettingsFragment given at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsPickCalendarAppClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.pickCalendarApp(view);
    }

    public SettingsPickCalendarAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
