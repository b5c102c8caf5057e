/*
 * Running it does one thing: it calls stopAnimation on the WeatherFragment held since
 * construction.
 */
package com.melsalor.weather.fragment;

final class WeatherFragmentRunnable implements Runnable {
    private final WeatherFragment fragment;

    private final void invoke() {
        fragment.stopAnimation();
    }

    public WeatherFragmentRunnable(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
