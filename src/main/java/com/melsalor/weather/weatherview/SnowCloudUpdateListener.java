/*
 * Animator update listener that passes each frame's ValueAnimator unchanged to
 * SnowRealWeatherView.onCloudUpdate, so the cloud animation is driven from there.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

class SnowCloudUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    SnowRealWeatherView weatherView;

    SnowCloudUpdateListener(SnowRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.onCloudUpdate(animation);
    }
}
