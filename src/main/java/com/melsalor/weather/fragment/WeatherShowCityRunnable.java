/*
 * Captures a title String when built and, when run, passes that same String to showCity on the
 * held WeatherFragment.
 */
package com.melsalor.weather.fragment;

final class WeatherShowCityRunnable implements Runnable {
    private final WeatherFragment fragment;
    private final String title;

    private final void invoke() {
        fragment.showCity(title);
    }

    public WeatherShowCityRunnable(WeatherFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public void run() {
        invoke();
    }
}
