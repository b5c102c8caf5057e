/*
 * Defers a stopAnimation call on the held Weather2Fragment until the Runnable is run, with no
 * arguments.
 */
package com.melsalor.weather.fragment;

final class Weather2StopAnimationRunnable implements Runnable {
    private final Weather2Fragment fragment;

    private final void invoke() {
        fragment.stopAnimation();
    }

    public Weather2StopAnimationRunnable(Weather2Fragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
