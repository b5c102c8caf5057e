/*
 * Sets the owner's notifyLayout to GONE once the animator ends, so the layout stays visible while
 * it animates and then stops taking space. Android's Animator also calls onAnimationEnd after a
 * cancel, so a cancelled animation hides it as well.
 */
package com.melsalor.weather.fragment;

import android.animation.Animator;
import android.view.View;

final class HideCalendarListener implements Animator.AnimatorListener {
    final SettingsFragment owner;

    HideCalendarListener(SettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.notifyLayout.setVisibility(View.GONE);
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
