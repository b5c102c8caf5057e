package com.melsalor.weather.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

final class SettingsNormalThemeClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object firstBox;
    private final Object secondBox;
    private final Object layout;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).onNormalThemeSelected((CheckBox) firstBox, (CheckBox) secondBox, (LinearLayout) layout, view);
    }

    /**
     * Order matters: obj2 and obj3 go to the first and second CheckBox parameters, obj4 to the
     * LinearLayout; types are checked only on click.
     */
    public SettingsNormalThemeClickListener(Object obj, Object obj2, Object obj3, Object obj4) {
        fragment = obj;
        firstBox = obj2;
        secondBox = obj3;
        layout = obj4;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
