package com.melsalor.weather.fragment;

/**
 * Calls stopAnimation on Weather2Fragment; WeatherFragmentRunnable does the same for
 * WeatherFragment.
 */
final class Weather2StopAnimationRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((Weather2Fragment) fragment).stopAnimation();
    }

    public Weather2StopAnimationRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
