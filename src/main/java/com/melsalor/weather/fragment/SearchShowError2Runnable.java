package com.melsalor.weather.fragment;

final class SearchShowError2Runnable implements Runnable {
    private final SearchCityFragment fragment;
    private final String message;

    private final void invoke() {
        fragment.showError2(message);
    }

    public SearchShowError2Runnable(SearchCityFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    public void run() {
        invoke();
    }
}
