/*
 * Defers a showSearchInput call on the held SearchCityFragment until the Runnable is run. The call
 * takes no arguments.
 */
package com.melsalor.weather.fragment;

final class SearchShowSearchInputRunnable implements Runnable {
    private final SearchCityFragment fragment;

    private final void invoke() {
        fragment.showSearchInput();
    }

    public SearchShowSearchInputRunnable(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
