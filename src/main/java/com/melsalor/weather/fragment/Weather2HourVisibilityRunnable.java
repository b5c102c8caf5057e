/*
 * Captures an int visibility when built and, when run, passes it to setHourVisibility on the held
 * Weather2Fragment. Whatever int was given is passed through unchanged.
 */
package com.melsalor.weather.fragment;

final class Weather2HourVisibilityRunnable implements Runnable {
    private final int visibility;
    private final Weather2Fragment fragment;

    private final void invoke() {
        fragment.setHourVisibility(visibility);
    }

    public Weather2HourVisibilityRunnable(int visibility, Weather2Fragment fragment) {
        this.visibility = visibility;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
