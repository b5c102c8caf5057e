package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsPickCalendarAppClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).pickCalendarApp(view);
    }

    /**
     * The reference is not checked here; it is cast to SettingsFragment per click.
     */
    public SettingsPickCalendarAppClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
