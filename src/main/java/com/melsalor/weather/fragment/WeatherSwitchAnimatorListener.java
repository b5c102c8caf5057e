package com.melsalor.weather.fragment;

import android.animation.Animator;

/**
 * Once the pager padding is back to 0, the weather page takes the place of the city pager: a
 * page created by switchToWeather is added, an existing one (already given the city) is shown.
 */
final class WeatherSwitchAnimatorListener implements Animator.AnimatorListener {
    final ShowCityFragment owner;

    WeatherSwitchAnimatorListener(ShowCityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.replaceFragment(owner, owner.weatherFragment, null);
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
