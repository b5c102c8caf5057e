package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Holds a BaseWeatherView, not a RealInfoWeatherView, and calls the static
 * RealInfoWeatherView.animateOffset on every frame.
 */
class RealInfoAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    BaseWeatherView weatherView;

    RealInfoAnimUpdateListener(BaseWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        RealInfoWeatherView.animateOffset(this.weatherView, animation);
    }
}
