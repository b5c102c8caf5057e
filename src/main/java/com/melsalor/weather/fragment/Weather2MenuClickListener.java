package com.melsalor.weather.fragment;

import android.view.View;

/**
 * Only for Weather2Fragment; the cast fails at click time for any other fragment.
 */
final class Weather2MenuClickListener implements View.OnClickListener {
    private final Object fragment;

    private final void invoke(View view) {
        ((Weather2Fragment) fragment).onMenuClick(view);
    }

    public Weather2MenuClickListener(Object obj) {
        fragment = obj;
    }

    public void onClick(View view) {
        invoke(view);
    }
}
