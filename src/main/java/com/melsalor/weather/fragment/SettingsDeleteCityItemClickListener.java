/*
 * Keeps a raw List of boxes and on each click passes it, with the clicked view, to
 * onCityDeleteClicked. The list is held by reference, not copied, so the fragment sees its current
 * contents.
 */
package com.melsalor.weather.fragment;

import android.view.View;

import java.util.List;

final class SettingsDeleteCityItemClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;
    private final List boxes;

    private final void invoke(View view) {
        fragment.onCityDeleteClicked(boxes, view);
    }

    public SettingsDeleteCityItemClickListener(SettingsFragment fragment, List boxes) {
        this.fragment = fragment;
        this.boxes = boxes;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
