/*
 * Routes clicks to onRateClick on the AboutFragment captured at construction, handing over the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutRateClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    private final void invoke(View view) {
        fragment.onRateClick(view);
    }

    public AboutRateClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
