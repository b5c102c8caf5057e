/*
 * Forwards each click on its view to the held AboutFragment's onIconClick, passing the same view.
 * It keeps no state beyond the fragment.
 */
package com.melsalor.weather.fragment;

import android.view.View;

final class AboutIconClickListener implements View.OnClickListener {
    private final AboutFragment fragment;

    private final void invoke(View view) {
        fragment.onIconClick(view);
    }

    public AboutIconClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
