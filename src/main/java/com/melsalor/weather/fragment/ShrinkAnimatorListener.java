package com.melsalor.weather.fragment;

import android.animation.Animator;

/**
 * Once the fab has shrunk away, the pager switches to the weather page of the current city.
 */
final class ShrinkAnimatorListener implements Animator.AnimatorListener {
    final ShowCityFragment owner;

    ShrinkAnimatorListener(ShowCityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.switchToWeather();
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
