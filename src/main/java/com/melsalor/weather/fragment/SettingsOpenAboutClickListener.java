/*
 * Forwards clicks to openAbout on the SettingsFragment captured at construction, with the clicked
 * view as the argument.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsOpenAboutClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.openAbout(view);
    }

    public SettingsOpenAboutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
