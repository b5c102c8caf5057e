/*
 * Forwards a long click to the fragment's onWxLongClick and returns its boolean unchanged. The
 * fragment therefore decides whether the long click counts as consumed.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutWxLongClickListener implements View.OnLongClickListener {
    private final AboutFragment fragment;

    private final boolean invoke(View view) {
        return fragment.onWxLongClick(view);
    }

    public AboutWxLongClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View view) {
        return invoke(view);
    }
}
