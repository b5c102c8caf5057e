package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Pairs with SettingsPickCalendarAppClickListener; both take only the fragment and clicked view.
 */
final class SettingsPickClockAppClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).pickClockApp(view);
    }

    public SettingsPickClockAppClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
