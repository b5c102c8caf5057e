package com.melsalor.weather.fragment;

/**
 * Calls showTitle later on the stored reference, which stays unchecked until then.
 */
final class SearchShowTitleRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((SearchCityFragment) fragment).showTitle();
    }

    public SearchShowTitleRunnable(Object obj) {
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
