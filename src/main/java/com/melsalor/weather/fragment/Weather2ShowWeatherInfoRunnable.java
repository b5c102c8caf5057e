/*
 * Holds one WeatherInfo and, when run, hands it to showWeatherInfo on the held Weather2Fragment.
 * The object is held by reference, so its state at run time is what gets shown.
 */
package com.melsalor.weather.fragment;

import com.melsalor.weather.model.WeatherInfo;

final class Weather2ShowWeatherInfoRunnable implements Runnable {
    private final Weather2Fragment fragment;
    private final WeatherInfo info;

    private final void invoke() {
        fragment.showWeatherInfo(info);
    }

    public Weather2ShowWeatherInfoRunnable(Weather2Fragment fragment, WeatherInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public void run() {
        invoke();
    }
}
