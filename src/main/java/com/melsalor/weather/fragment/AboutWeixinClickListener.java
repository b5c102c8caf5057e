/*
 * Routes clicks to onWeixinClick on the AboutFragment captured at construction, passing the
 * clicked view unchanged.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutWeixinClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    private final void invoke(View view) {
        fragment.onWeixinClick(view);
    }

    public AboutWeixinClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
