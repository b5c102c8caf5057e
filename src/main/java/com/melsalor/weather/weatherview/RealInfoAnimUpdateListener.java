package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Holds a BaseWeatherView, not a RealInfoWeatherView, and sets its alpha on every frame, as the
 * cross-fade in RealInfoWeatherView.animateIn does.
 */
class RealInfoAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    BaseWeatherView weatherView;

    RealInfoAnimUpdateListener(BaseWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.weatherView.setViewAlpha((float) animation.getAnimatedValue());
    }
}
