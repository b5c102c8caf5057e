/*
 * Captures an old and a new warning value when built and, when run, passes them to
 * updateRealWeather in that order. The constructor takes both values before the fragment.
 */
package com.melsalor.weather.fragment;

final class Weather2UpdateRealWeatherRunnable implements Runnable {
    private final int oldWarning;
    private final int newWarning;
    private final Weather2Fragment fragment;

    private final void invoke() {
        fragment.updateRealWeather(oldWarning, newWarning);
    }

    public Weather2UpdateRealWeatherRunnable(int oldWarning, int newWarning, Weather2Fragment fragment) {
        this.oldWarning = oldWarning;
        this.newWarning = newWarning;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
