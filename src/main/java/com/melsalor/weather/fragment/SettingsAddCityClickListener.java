/*
 * Forwards clicks to onAddCityClick on the SettingsFragment passed at construction, handing over
 * the clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsAddCityClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.onAddCityClick(view);
    }

    public SettingsAddCityClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
