package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

final class SettingsSimpleThemeClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object firstBox;
    private final Object secondBox;
    private final Object layout;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onSimpleThemeSelected((CheckBox) firstBox, (CheckBox) secondBox, (LinearLayout) layout, view);
    }

    /**
     * Same order as the normal theme listener: obj2 and obj3 are CheckBoxes, obj4 the
     * LinearLayout, all cast only when clicked.
     */
    public SettingsSimpleThemeClickListener(Object obj, Object obj2, Object obj3, Object obj4) {
        fragment = obj;
        firstBox = obj2;
        secondBox = obj3;
        layout = obj4;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
