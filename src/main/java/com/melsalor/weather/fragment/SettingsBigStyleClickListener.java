package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;

final class SettingsBigStyleClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object firstBox;
    private final Object secondBox;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onBigStyleSelected((CheckBox) firstBox, (CheckBox) secondBox, view);
    }

    /**
     * Types are not checked when built; a non-CheckBox argument surfaces as ClassCastException
     * only once clicked.
     */
    public SettingsBigStyleClickListener(Object obj, Object obj2, Object obj3) {
        fragment = obj;
        firstBox = obj2;
        secondBox = obj3;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
