/*
 * Binds one String array to a click: onClick hands that same array and the clicked view to the
 * fragment's onConfirmClick. The array is held by reference, so element changes made before the
 * click are seen.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class SearchConfirmClickListener implements View.OnClickListener {
    private final SearchCityFragment fragment;
    private final String[] entry;

    private final void invoke(View view) {
        fragment.onConfirmClick(entry, view);
    }

    public SearchConfirmClickListener(SearchCityFragment fragment, String[] entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
