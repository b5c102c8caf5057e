package com.melsalor.weather.fragment;

/**
 * Captures the visibility value at construction; later changes by the caller have no effect.
 */
final class SettingsWidgetLayoutRunnable implements Runnable {
    private final int visibility;
    private final Object fragment;

    private final void invoke() {
        ((SettingsFragment) fragment).setWidgetLayoutVisibility(visibility);
    }

    public SettingsWidgetLayoutRunnable(int i, Object obj) {
        visibility = i;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
