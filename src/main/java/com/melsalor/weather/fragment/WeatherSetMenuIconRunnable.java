package com.melsalor.weather.fragment;

/**
 * Fails with ClassCastException if given a Weather2Fragment instead of WeatherFragment.
 */
final class WeatherSetMenuIconRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((WeatherFragment) fragment).setMenuIcon();
    }

    public WeatherSetMenuIconRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
