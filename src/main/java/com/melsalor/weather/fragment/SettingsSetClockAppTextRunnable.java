/*
 * Captures a String when built and, when run, passes that same String to setClockAppText on the
 * held SettingsFragment.
 */
package com.melsalor.weather.fragment;

final class SettingsSetClockAppTextRunnable implements Runnable {
    private final SettingsFragment fragment;
    private final String text;

    private final void invoke() {
        fragment.setClockAppText(text);
    }

    public SettingsSetClockAppTextRunnable(SettingsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public void run() {
        invoke();
    }
}
