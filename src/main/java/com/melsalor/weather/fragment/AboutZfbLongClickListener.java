/*
 * Forwards a long click to the fragment's onZfbLongClick and returns its boolean unchanged. A true
 * result marks the long click as consumed.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutZfbLongClickListener implements View.OnLongClickListener {
    private final AboutFragment fragment;

    private final boolean invoke(View view) {
        return fragment.onZfbLongClick(view);
    }

    public AboutZfbLongClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View view) {
        return invoke(view);
    }
}
