/*
 * Forwards clicks to onNotifyStyleClick on the SettingsFragment given at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SettingsNotifyStyleClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    private final void invoke(View view) {
        fragment.onNotifyStyleClick(view);
    }

    public SettingsNotifyStyleClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
