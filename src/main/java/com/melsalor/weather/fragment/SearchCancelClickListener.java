package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Stateless apart from the fragment, so one instance may be shared between views.
 */
final class SearchCancelClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((SearchCityFragment) fragment).onCancelClick(view);
    }

    public SearchCancelClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
