package com.melsalor.weather.fragment;

final class Weather2UpdateRealWeatherRunnable implements Runnable {
    private final int first;
    private final int second;
    private final Object fragment;

    private final void invoke() {
        ((Weather2Fragment) fragment).updateRealWeather(first, second);
    }

    /**
     * first and second reach updateRealWeather in the same order they were given.
     */
    public Weather2UpdateRealWeatherRunnable(int i, int i2, Object obj) {
        first = i;
        second = i2;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
