package com.melsalor.weather.fragment;

final class SearchShowError2Runnable implements Runnable {
    private final Object fragment;
    private final Object message;

    private final void invoke() {
        ((SearchCityFragment) fragment).showError2((String) message);
    }

    /**
     * A null message passes the String cast; showError2 receives it as null.
     */
    public SearchShowError2Runnable(Object obj, Object obj2) {
        fragment = obj;
        message = obj2;
    }

    public void run() {
        invoke();
    }
}
