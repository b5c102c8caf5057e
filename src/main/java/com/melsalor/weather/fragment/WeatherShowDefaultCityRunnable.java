package com.melsalor.weather.fragment;

/**
 * Captures no city name, unlike WeatherShowCityRunnable, which carries one.
 */
final class WeatherShowDefaultCityRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((WeatherFragment) fragment).showDefaultCity();
    }

    public WeatherShowDefaultCityRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
