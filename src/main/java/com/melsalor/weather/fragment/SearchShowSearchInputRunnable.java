package com.melsalor.weather.fragment;

/**
 * Deferred call to showSearchInput; the fragment cast happens only when run.
 */
final class SearchShowSearchInputRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((SearchCityFragment) fragment).showSearchInput();
    }

    public SearchShowSearchInputRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
