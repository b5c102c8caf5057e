package com.melsalor.weather.fragment;

/**
 * Keeps the fragment reachable until the runnable runs or is discarded.
 */
final class Weather2RefreshRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((Weather2Fragment) fragment).refreshWeather();
    }

    public Weather2RefreshRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
