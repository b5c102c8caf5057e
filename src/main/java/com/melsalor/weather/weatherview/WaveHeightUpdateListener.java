/*
 * Animator update listener that passes each frame's ValueAnimator unchanged to
 * RainRealWeatherView.updateWaveHeight, which drives the wave animation from it.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

class WaveHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    RainRealWeatherView weatherView;

    WaveHeightUpdateListener(RainRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.updateWaveHeight(animation);
    }
}
