package com.melsalor.weather.fragment;

/**
 * Weather2Fragment counterpart of WeatherSetMenuIconRunnable; the two are not interchangeable.
 */
final class Weather2SetMenuIconRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((Weather2Fragment) fragment).setMenuIcon();
    }

    public Weather2SetMenuIconRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
