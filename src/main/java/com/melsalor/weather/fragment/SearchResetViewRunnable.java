/*
 * Defers a resetViewState call on the held SearchCityFragment until whoever receives this Runnable
 * runs it.
 */
package com.melsalor.weather.fragment;

final class SearchResetViewRunnable implements Runnable {
    private final SearchCityFragment fragment;

    private final void invoke() {
        fragment.resetViewState();
    }

    public SearchResetViewRunnable(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
