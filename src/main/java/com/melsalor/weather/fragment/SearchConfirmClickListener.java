package com.melsalor.weather.fragment;

import android.view.View;

final class SearchConfirmClickListener implements View.OnClickListener {
    private final Object fragment;
    private final Object names;

    private final void invoke(View view) {
        ((SearchCityFragment) fragment).onConfirmClick((String[]) names, view);
    }

    /**
     * The array reference is kept, not copied, so later changes to it are seen on click.
     */
    public SearchConfirmClickListener(Object obj, Object obj2) {
        fragment = obj;
        names = obj2;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
