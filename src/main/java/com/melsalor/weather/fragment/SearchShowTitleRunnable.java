/*
 * Defers a showTitle call on the held SearchCityFragment until the Runnable is run. The call takes
 * no arguments.
 */
package com.melsalor.weather.fragment;

final class SearchShowTitleRunnable implements Runnable {
    private final SearchCityFragment fragment;

    private final void invoke() {
        fragment.showTitle();
    }

    public SearchShowTitleRunnable(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
