/*
 * Captures an old and a new warning value when built and, when run, passes them to
 * updateRealWeather in that order. The constructor takes both values before the fragment.
 */
package com.melsalor.weather.fragment;

final class WeatherUpdateRealWeatherRunnable implements Runnable {
    private final int oldWarning;
    private final int newWarning;
    private final WeatherFragment fragment;

    private final void invoke() {
        fragment.updateRealWeather(oldWarning, newWarning);
    }

    public WeatherUpdateRealWeatherRunnable(int oldWarning, int newWarning, WeatherFragment fragment) {
        this.oldWarning = oldWarning;
        this.newWarning = newWarning;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
