package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;

/**
 * Defers the start of the given animator to when it is run.
 */
class RainAnimatorTask implements Runnable {
    private ObjectAnimator animator;

    RainAnimatorTask(ObjectAnimator animator) {
        this.animator = animator;
    }

    public void run() {
        this.animator.start();
    }
}
