package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Mirrors AboutFollowFirstAuthorClickListener but calls onFollowEsenClick on the same
 * fragment.
 */
final class AboutFollowSecondAuthorClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((AboutFragment) fragment).onFollowEsenClick(view);
    }

    public AboutFollowSecondAuthorClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
