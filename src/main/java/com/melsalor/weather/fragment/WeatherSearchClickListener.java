/*
 * Forwards clicks to openSearchCity on the WeatherFragment given at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class WeatherSearchClickListener implements View.OnClickListener {
    private final WeatherFragment fragment;

    private final void invoke(View view) {
        fragment.openSearchCity(view);
    }

    public WeatherSearchClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
