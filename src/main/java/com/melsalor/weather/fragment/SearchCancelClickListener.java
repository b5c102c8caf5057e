/*
 * Forwards clicks to onCancelClick of the SearchCityFragment given at construction, with the
 * clicked view as the only argument.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SearchCancelClickListener implements View.OnClickListener {
    private final SearchCityFragment fragment;

    private final void invoke(View view) {
        fragment.onCancelClick(view);
    }

    public SearchCancelClickListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
