/*
 * Animator update listener that passes each frame's ValueAnimator unchanged to
 * SunnyRealWeatherView.onWindmillRotate, which drives the windmill rotation from it.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

class WindmillRotateListener implements ValueAnimator.AnimatorUpdateListener {
    SunnyRealWeatherView weatherView;

    WindmillRotateListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.onWindmillRotate(animation);
    }
}
