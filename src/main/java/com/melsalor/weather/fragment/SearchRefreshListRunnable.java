package com.melsalor.weather.fragment;

final class SearchRefreshListRunnable implements Runnable {
    private final boolean clear;
    private final int index;
    private final Object fragment;

    private final void invoke() {
        ((SearchCityFragment) fragment).refreshList(clear, index);
    }

    /**
     * Both values are captured now; refreshList receives them unchanged when the runnable
     * executes.
     */
    public SearchRefreshListRunnable(boolean z, int i, Object obj) {
        clear = z;
        index = i;
        fragment = obj;
    }

    public void run() {
        invoke();
    }
}
