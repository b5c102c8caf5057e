/*
 * Captures an int visibility when built and, when run, passes it to setHourVisibility on the held
 * WeatherFragment. Whatever int was given is passed through unchanged.
 */
package com.melsalor.weather.fragment;

final class WeatherHourVisibilityRunnable implements Runnable {
    private final int visibility;
    private final WeatherFragment fragment;

    private final void invoke() {
        fragment.setHourVisibility(visibility);
    }

    public WeatherHourVisibilityRunnable(int visibility, WeatherFragment fragment) {
        this.visibility = visibility;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
