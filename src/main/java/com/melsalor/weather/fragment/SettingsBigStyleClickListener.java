/*
 * Carries two style check boxes, normal and big, and on each click passes them with the clicked
 * view to onBigStyleSelected. The fragment receives them in a fixed order, normal before big.
 */
package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;

final class SettingsBigStyleClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final CheckBox normalBox;
    private final CheckBox bigBox;

    private final void invoke(View view) {
        fragment.onBigStyleSelected(normalBox, bigBox, view);
    }

    public SettingsBigStyleClickListener(SettingsFragment fragment, CheckBox normalBox, CheckBox bigBox) {
        this.fragment = fragment;
        this.normalBox = normalBox;
        this.bigBox = bigBox;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
