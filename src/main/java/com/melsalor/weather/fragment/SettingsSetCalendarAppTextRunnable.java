package com.melsalor.weather.fragment;

final class SettingsSetCalendarAppTextRunnable implements Runnable {
    private final Object fragment;
    private final Object text;

    private final void invoke() {
        ((SettingsFragment) fragment).setCalendarAppText((String) text);
    }

    /**
     * The text is fixed at construction; run delivers that value even if newer text exists.
     */
    public SettingsSetCalendarAppTextRunnable(Object obj, Object obj2) {
        fragment = obj;
        text = obj2;
    }

    public void run() {
        invoke();
    }
}
