/*
 * Chains the sunny-scene animations: when the animation it listens to ends, it clears any view
 * animation on the weather view's shineIv and calls startShineRotation to begin the next one. The
 * start, cancel and repeat callbacks do nothing.
 */
package com.melsalor.weather.weatherview;

import android.animation.Animator;

final class SunnyAnimationListener implements android.animation.Animator.AnimatorListener{

    final SunnyRealWeatherView weatherView;

    SunnyAnimationListener(SunnyRealWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        weatherView.shineIv.clearAnimation();
        weatherView.startShineRotation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
