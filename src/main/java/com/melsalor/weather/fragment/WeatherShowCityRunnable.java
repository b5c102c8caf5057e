package com.melsalor.weather.fragment;

/**
 * Passes its city string to showCity; WeatherLoadCityDataRunnable passes one to loadCityData
 * instead.
 */
final class WeatherShowCityRunnable implements Runnable {
    private final Object fragment;
    private final Object city;

    private final void invoke() {
        ((WeatherFragment) fragment).showCity((String) city);
    }

    public WeatherShowCityRunnable(Object obj, Object obj2) {
        fragment = obj;
        city = obj2;
    }

    public void run() {
        invoke();
    }
}
