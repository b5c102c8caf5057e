package com.melsalor.weather.fragment;

/**
 * Takes no arguments; resetViewState reads whatever state exists when run.
 */
final class SearchResetViewRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((SearchCityFragment) fragment).resetViewState();
    }

    public SearchResetViewRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
