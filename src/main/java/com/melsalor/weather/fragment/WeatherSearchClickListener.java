package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Despite the Search prefix, this targets WeatherFragment.openSearchCity, not SearchCityFragment.
 */
final class WeatherSearchClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((WeatherFragment) fragment).openSearchCity(view);
    }

    public WeatherSearchClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
