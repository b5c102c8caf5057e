package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Forwards each frame to onShineAlphaFade; unlike SunnyShineAlphaOutListener, it does not call
 * onShineAlphaOut.
 */
class ShineAlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
    SunnyRealWeatherView weatherView;

    ShineAlphaFadeListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.weatherView.onShineAlphaFade(valueAnimator);
    }
}
