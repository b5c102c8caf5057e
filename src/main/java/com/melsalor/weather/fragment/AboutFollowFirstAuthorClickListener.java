/*
 * Forwards each click to the AboutFragment passed at construction by calling its
 * onFollowXiaoouClick with the clicked view. The listener holds no other state.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutFollowFirstAuthorClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    private final void invoke(View view) {
        fragment.onFollowXiaoouClick(view);
    }

    public AboutFollowFirstAuthorClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
