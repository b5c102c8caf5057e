package com.melsalor.weather.fragment;

import android.view.View;

/**
 * The fragment reference is stored untyped; it must be an AboutFragment when clicked.
 */
final class AboutFollowFirstAuthorClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onFollowXiaoouClick(view);
    }

    public AboutFollowFirstAuthorClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
