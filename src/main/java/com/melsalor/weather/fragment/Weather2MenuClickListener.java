/*
 * Forwards clicks to onMenuClick on the Weather2Fragment given at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class Weather2MenuClickListener implements View.OnClickListener {
    private final Weather2Fragment fragment;

    private final void invoke(View view) {
        fragment.onMenuClick(view);
    }

    public Weather2MenuClickListener(Weather2Fragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
