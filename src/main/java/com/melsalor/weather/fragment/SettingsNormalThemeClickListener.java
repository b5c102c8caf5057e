/*
 * Holds two theme check boxes and a configuration LinearLayout, and on each click forwards all
 * three with the clicked view to onNormalThemeSelected. The argument order is normal box, simple
 * box, layout, then view, the same as the constructor's order after the fragment.
 */
package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

final class SettingsNormalThemeClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final CheckBox normalBox;
    private final CheckBox simpleBox;
    private final LinearLayout configLayout;

    private final void invoke(View view) {
        fragment.onNormalThemeSelected(normalBox, simpleBox, configLayout, view);
    }

    public SettingsNormalThemeClickListener(SettingsFragment fragment, CheckBox normalBox, CheckBox simpleBox, LinearLayout configLayout) {
        this.fragment = fragment;
        this.normalBox = normalBox;
        this.simpleBox = simpleBox;
        this.configLayout = configLayout;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
