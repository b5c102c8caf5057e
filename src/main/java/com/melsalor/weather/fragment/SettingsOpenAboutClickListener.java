package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Calls openAbout with the clicked view; the fragment cast happens on each click.
 */
final class SettingsOpenAboutClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SettingsFragment) fragment).openAbout(view);
    }

    public SettingsOpenAboutClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
