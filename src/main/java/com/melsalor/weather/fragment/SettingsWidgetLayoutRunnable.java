/*
 * Captures an int visibility when built and, when run, passes it to setWidgetLayoutVisibility on
 * the held SettingsFragment. Whatever int was given is passed through unchanged.
 */
package com.melsalor.weather.fragment;

final class SettingsWidgetLayoutRunnable implements Runnable {
    private final int visibility;
    private final SettingsFragment fragment;

    private final void invoke() {
        fragment.setWidgetLayoutVisibility(visibility);
    }

    public SettingsWidgetLayoutRunnable(int visibility, SettingsFragment fragment) {
        this.visibility = visibility;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
