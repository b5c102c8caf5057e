/*
 * Captures a String when built and, when run, passes that same String to setCalendarAppText on the
 * held SettingsFragment.
 */
package com.melsalor.weather.fragment;

final class SettingsSetCalendarAppTextRunnable implements Runnable {
    private final SettingsFragment fragment;
    private final String text;

    private final void invoke() {
        fragment.setCalendarAppText(text);
    }

    public SettingsSetCalendarAppTextRunnable(SettingsFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public void run() {
        invoke();
    }
}
