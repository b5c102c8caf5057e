/*
 * Defers a refreshWeather call on the held Weather2Fragment until the Runnable is run, with no
 * arguments.
 */
package com.melsalor.weather.fragment;

final class Weather2RefreshRunnable implements Runnable {
    private final Weather2Fragment fragment;

    private final void invoke() {
        fragment.refreshWeather();
    }

    public Weather2RefreshRunnable(Weather2Fragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
