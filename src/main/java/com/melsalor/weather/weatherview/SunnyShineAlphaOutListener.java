package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Forwards each frame to onShineAlphaOut, the fade-out counterpart of SunnyShineAlphaListener.
 */
class SunnyShineAlphaOutListener implements ValueAnimator.AnimatorUpdateListener {
    SunnyRealWeatherView weatherView;

    SunnyShineAlphaOutListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.onShineAlphaOut(animation);
    }
}
