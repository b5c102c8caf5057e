/*
 * Sets the owner's themeConfigLayout to GONE once the animator ends, so the layout stays on screen
 * for the whole animation and then gives up its space. Android's Animator also calls
 * onAnimationEnd after a cancel, so the layout is hidden in that case too.
 */
package com.melsalor.weather.fragment;

import android.animation.Animator;
import android.view.View;

final class HideBottomSheetListener implements Animator.AnimatorListener {
    final SettingsFragment owner;

    HideBottomSheetListener(SettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.themeConfigLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
