package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Arguments are kept as Object and cast on each click, so a wrong type fails only then, with
 * ClassCastException.
 */
final class SettingsCityItemClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object cities;
    private final Object textView;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onCityItemSelected((List) cities, (TextView) textView, view);
    }

    public SettingsCityItemClickListener(Object obj, Object obj2, Object obj3) {
        fragment = obj;
        cities = obj2;
        textView = obj3;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
