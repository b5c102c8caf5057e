package com.melsalor.weather.fragment;

import android.view.View;

import java.util.List;

final class SettingsDeleteCityItemClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object cities;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onCityDeleteClicked((List) cities, view);
    }

    /**
     * The list is held by reference, so onCityDeleteClicked sees its contents as of the click.
     */
    public SettingsDeleteCityItemClickListener(Object obj, Object obj2) {
        fragment = obj;
        cities = obj2;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
