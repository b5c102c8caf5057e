/*
 * Adapts View.OnClickListener to a single fragment method. The fragment reference is fixed at
 * construction, and each onClick passes the clicked view straight through to it.
 */
package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Mirrors AboutFollowFirstAuthorClickListener but calls onFollowEsenClick on the same
 * fragment.
 */
final class AboutFollowSecondAuthorClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    private final void invoke(View view) {
        fragment.onFollowEsenClick(view);
    }

    public AboutFollowSecondAuthorClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
