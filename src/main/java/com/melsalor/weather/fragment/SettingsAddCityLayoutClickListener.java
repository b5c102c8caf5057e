package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.LinearLayout;

final class SettingsAddCityLayoutClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object layout;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).addCity((LinearLayout) layout, view);
    }

    /**
     * obj2 must be the LinearLayout passed to addCity; it is cast only when a click arrives.
     */
    public SettingsAddCityLayoutClickListener(Object obj, Object obj2) {
        fragment = obj;
        layout = obj2;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
