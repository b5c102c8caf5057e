package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Not the per-item variant: SettingsDeleteCityItemClickListener carries the city list and calls
 * onCityDeleteClicked.
 */
final class SettingsDeleteCityClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onDeleteCityClick(view);
    }

    public SettingsDeleteCityClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
