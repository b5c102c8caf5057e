/*
 * Wraps one setErrorText call on a SearchCityFragment as a Runnable. The fragment and the message
 * are fixed at construction, and each run repeats the call.
 */
package com.melsalor.weather.fragment;

final class SearchSetErrorTextRunnable implements Runnable {
    private final SearchCityFragment fragment;
    private final String message;

    private final void invoke() {
        fragment.setErrorText(message);
    }

    public SearchSetErrorTextRunnable(SearchCityFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public void run() {
        invoke();
    }
}
