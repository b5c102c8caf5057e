/*
 * Starts an endless cloud drift once the animation it listens to ends. onAnimationEnd builds a
 * ValueAnimator whose frames go through SunnyDriftUpdateListener back into updateTranslationX,
 * which moves the sunny view's cloudQIv horizontally.
 */
package com.melsalor.weather.weatherview;

import android.animation.Animator;
import android.animation.ValueAnimator;

class CloudDriftListener implements Animator.AnimatorListener {
    SunnyRealWeatherView weatherView;

    CloudDriftListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    void updateTranslationX(ValueAnimator animation) {
        this.weatherView.cloudQIv.setTranslationX((float) animation.getAnimatedValue());
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Runs from 0 to screenWidth + 200 px; on a 1080 px screen, for example, the cloud travels
        // to 1280, past the right edge.
        ValueAnimator driftAnim = ValueAnimator.ofFloat(0.0f, this.weatherView.screenWidth + 200);
        driftAnim.addUpdateListener(new SunnyDriftUpdateListener(this));
        // Each 30 s pass restarts from 0.
        driftAnim.setDuration(30000).setRepeatCount(ValueAnimator.INFINITE);
        driftAnim.setRepeatMode(ValueAnimator.RESTART);
        driftAnim.setInterpolator(this.weatherView.interpolator);
        driftAnim.start();
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
