/*
 * Pairs one LinearLayout with a click: onClick calls the fragment's addCity with that layout first
 * and the clicked view second. Each listener instance therefore serves exactly one layout.
 */
package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.LinearLayout;

final class SettingsAddCityLayoutClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final LinearLayout layout;

    private final void invoke(View view) {
        fragment.addCity(layout, view);
    }

    public SettingsAddCityLayoutClickListener(SettingsFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
