package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Routes to onSearchClick; the fragment must be a SearchCityFragment at click time.
 */
final class SearchClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SearchCityFragment) fragment).onSearchClick(view);
    }

    public SearchClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
