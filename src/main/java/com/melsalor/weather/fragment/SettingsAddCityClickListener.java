package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Differs from SettingsAddCityLayoutClickListener, which also carries a LinearLayout and calls
 * addCity.
 */
final class SettingsAddCityClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onAddCityClick(view);
    }

    public SettingsAddCityClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
