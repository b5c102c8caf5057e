/*
 * Holds no fragment and delegates each editor action to the static
 * SearchCityFragment.onSearchEditorAction. Its boolean tells the TextView whether the action was
 * handled.
 */
package com.melsalor.weather.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public SearchEditorActionListener() {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return SearchCityFragment.onSearchEditorAction(v, actionId, event);
    }
}
