/*
 * Captures a city name when built and, when run, passes that same String to loadCityData on the
 * held WeatherFragment.
 */
package com.melsalor.weather.fragment;

final class WeatherLoadCityDataRunnable implements Runnable {
    private final WeatherFragment fragment;
    private final String cityName;

    private final void invoke() {
        fragment.loadCityData(cityName);
    }

    public WeatherLoadCityDataRunnable(WeatherFragment fragment, String cityName) {
        this.fragment = fragment;
        this.cityName = cityName;
    }

    public void run() {
        invoke();
    }
}
