package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Forwards each animator frame to SunnyRealWeatherView.onShineAlpha through a plain field
 * reference.
 */
class SunnyShineAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    SunnyRealWeatherView weatherView;

    SunnyShineAlphaListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.onShineAlpha(animation);
    }
}
