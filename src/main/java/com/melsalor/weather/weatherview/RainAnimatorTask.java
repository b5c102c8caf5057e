package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;

/**
 * Defers the start of the given animator through the static RainRealWeatherView.startRainAnimator.
 */
class RainAnimatorTask implements Runnable {
    private ObjectAnimator animator;

    RainAnimatorTask(ObjectAnimator animator) {
        this.animator = animator;
    }

    public void run() {
        RainRealWeatherView.startRainAnimator(this.animator);
    }
}
