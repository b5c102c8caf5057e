/*
 * Defers a setMenuIcon call on the held Weather2Fragment until the Runnable is run, with no
 * arguments.
 */
package com.melsalor.weather.fragment;

final class Weather2SetMenuIconRunnable implements Runnable {
    private final Weather2Fragment fragment;

    private final void invoke() {
        fragment.setMenuIcon();
    }

    public Weather2SetMenuIconRunnable(Weather2Fragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
