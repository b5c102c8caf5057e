package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Mirrors AboutFollowFirstAuthorClickListener but calls onFollowSecondAuthorClick on the same
 * fragment.
 */
final class AboutFollowSecondAuthorClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onFollowSecondAuthorClick(view);
    }

    public AboutFollowSecondAuthorClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
