package com.melsalor.weather.fragment;

/**
 * Targets WeatherFragment; posting it with a Weather2Fragment throws ClassCastException when run.
 */
final class WeatherHourVisibilityRunnable implements Runnable {
    private final int visibility;
    private final Object fragment;

    private final void invoke() {
        ((WeatherFragment) fragment).setHourVisibility(visibility);
    }

    public WeatherHourVisibilityRunnable(int i, Object obj) {
        visibility = i;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
