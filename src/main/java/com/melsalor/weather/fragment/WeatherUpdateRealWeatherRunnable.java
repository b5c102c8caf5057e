package com.melsalor.weather.fragment;

/**
 * Same argument order as the Weather2 variant, but the fragment must be a WeatherFragment.
 */
final class WeatherUpdateRealWeatherRunnable implements Runnable {
    private final int first;
    private final int second;
    private final Object fragment;

    private final void invoke() {
        ((WeatherFragment) fragment).updateRealWeather(first, second);
    }

    public WeatherUpdateRealWeatherRunnable(int i, int i2, Object obj) {
        first = i;
        second = i2;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
