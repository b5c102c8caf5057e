package com.melsalor.weather.fragment;

/**
 * Despite the generic name, this only calls WeatherFragment.stopAnimation.
 */
final class WeatherFragmentRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((WeatherFragment) fragment).stopAnimation();
    }

    public WeatherFragmentRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
