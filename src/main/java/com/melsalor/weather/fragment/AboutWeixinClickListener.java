package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Keeps a strong reference to the fragment for as long as the view holds it.
 */
final class AboutWeixinClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onWeixinClick(view);
    }

    public AboutWeixinClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
