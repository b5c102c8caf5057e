package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Forwards each frame to fadeAnimViewAlpha; unlike SunnyShineAlphaOutListener, it does not call
 * fadeShineAlpha.
 */
class ShineAlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
    SunnyRealWeatherView weatherView;

    ShineAlphaFadeListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.weatherView.fadeAnimViewAlpha(valueAnimator);
    }
}
