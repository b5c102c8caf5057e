package com.melsalor.weather.fragment;

import android.animation.Animator;

/**
 * Listener of the search screen's circular reveal; the reveal needs nothing done around it.
 */
final class RevealAnimatorListener implements Animator.AnimatorListener {
    final SearchCityFragment fragment;

    RevealAnimatorListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
