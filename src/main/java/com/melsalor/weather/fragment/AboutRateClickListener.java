package com.melsalor.weather.fragment;

import android.view.View;

final class AboutRateClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onRateClick(view);
    }

    /**
     * No type check on construction; a non-AboutFragment fails at click time.
     */
    public AboutRateClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
