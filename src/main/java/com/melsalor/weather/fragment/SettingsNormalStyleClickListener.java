package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;

final class SettingsNormalStyleClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object firstBox;
    private final Object secondBox;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onNormalStyleSelected((CheckBox) firstBox, (CheckBox) secondBox, view);
    }

    /**
     * Nothing is checked here; a wrong argument type throws ClassCastException on the first click,
     * not at construction.
     */
    public SettingsNormalStyleClickListener(Object obj, Object obj2, Object obj3) {
        fragment = obj;
        firstBox = obj2;
        secondBox = obj3;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
