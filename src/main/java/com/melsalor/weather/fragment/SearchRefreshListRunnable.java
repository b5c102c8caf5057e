/*
 * Captures a flag and a size when built, and on run passes both to the fragment's refreshList. The
 * call uses the values from construction time, not any later ones.
 */
package com.melsalor.weather.fragment;

final class SearchRefreshListRunnable implements Runnable {
    private final boolean hasPastData;
    private final int pastDataSize;
    private final SearchCityFragment fragment;

    private final void invoke() {
        fragment.refreshList(hasPastData, pastDataSize);
    }

    public SearchRefreshListRunnable(boolean hasPastData, int pastDataSize, SearchCityFragment fragment) {
        this.hasPastData = hasPastData;
        this.pastDataSize = pastDataSize;
        this.fragment = fragment;
    }

    public void run() {
        invoke();
    }
}
