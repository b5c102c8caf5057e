/*
 * Holds a raw List named cityBoxes and one city-name TextView, and each click forwards both plus
 * the clicked view to onCityItemSelected. The list is held by reference, so later changes to its
 * contents reach the fragment.
 */
package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

final class SettingsCityItemClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final List cityBoxes;
    private final TextView cityName;

    private final void invoke(View view) {
        fragment.onCityItemSelected(cityBoxes, cityName, view);
    }

    public SettingsCityItemClickListener(SettingsFragment fragment, List cityBoxes, TextView cityName) {
        this.fragment = fragment;
        this.cityBoxes = cityBoxes;
        this.cityName = cityName;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
