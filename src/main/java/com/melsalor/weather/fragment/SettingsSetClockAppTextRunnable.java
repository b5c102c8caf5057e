package com.melsalor.weather.fragment;

/**
 * Mirrors the calendar variant; the String cast happens only when run executes.
 */
final class SettingsSetClockAppTextRunnable implements Runnable {
    private final Object fragment;
    private final Object text;

    private final void invoke() {
        ((SettingsFragment) fragment).setClockAppText((String) text);
    }

    public SettingsSetClockAppTextRunnable(Object obj, Object obj2) {
        fragment = obj;
        text = obj2;
    }

    public void run() {
        invoke();
    }
}
