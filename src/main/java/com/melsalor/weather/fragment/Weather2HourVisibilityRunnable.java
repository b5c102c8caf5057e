package com.melsalor.weather.fragment;

final class Weather2HourVisibilityRunnable implements Runnable {
    private final int visibility;
    private final Object fragment;

    private final void invoke() {
        ((Weather2Fragment) fragment).setHourVisibility(visibility);
    }

    /**
     * The int is copied when built, so run applies that value whatever changed since.
     */
    public Weather2HourVisibilityRunnable(int i, Object obj) {
        visibility = i;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
