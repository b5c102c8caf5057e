/*
 * Forwards clicks to onSearchClick of the SearchCityFragment given at construction, with the
 * clicked view as the only argument.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final SearchCityFragment fragment;

    private final void invoke(View view) {
        fragment.onSearchClick(view);
    }

    public SearchClickListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
