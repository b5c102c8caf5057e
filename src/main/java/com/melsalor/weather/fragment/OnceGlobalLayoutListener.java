/*
 * Runs the fragment's reveal animation on the view at its first global layout pass, when the view
 * has been measured. It then unregisters itself, so later layout passes do not run the reveal
 * again.
 */
package com.melsalor.weather.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class OnceGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchCityFragment qualifier;
    final View view;

    OnceGlobalLayoutListener(SearchCityFragment fragment, View view) {
        this.qualifier = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        qualifier.revealAnimation(view, true);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
