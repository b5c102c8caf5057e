package com.melsalor.weather.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches as the user types. An empty text lists the provinces again.
 */
final class SearchTextWatcher implements TextWatcher {
    final SearchCityFragment fragment;

    SearchTextWatcher(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The results come back as districts; while this is set they keep the search box open.
        fragment.pendingSelection = true;
        fragment.presenter.loadCity(s.toString());
    }
}
