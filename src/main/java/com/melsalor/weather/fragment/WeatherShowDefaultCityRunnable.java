/*
 * Defers a showDefaultCity call on the held WeatherFragment until the Runnable is run. The call
 * takes no arguments.
 */
package com.melsalor.weather.fragment;

final class WeatherShowDefaultCityRunnable implements Runnable {
    private final WeatherFragment fragment;

    private final void invoke() {
        fragment.showDefaultCity();
    }

    public WeatherShowDefaultCityRunnable(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
