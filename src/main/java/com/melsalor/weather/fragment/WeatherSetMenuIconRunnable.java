/*
 * Defers a setMenuIcon call on the held WeatherFragment until the Runnable is run, with no
 * arguments.
 */
package com.melsalor.weather.fragment;

final class WeatherSetMenuIconRunnable implements Runnable {
    private final WeatherFragment fragment;

    private final void invoke() {
        fragment.setMenuIcon();
    }

    public WeatherSetMenuIconRunnable(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
