package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;

/**
 * Defers the start of the given animator to when it is run.
 */
class FlogAnimatorTask implements Runnable {
    private ObjectAnimator animator;

    FlogAnimatorTask(ObjectAnimator animator) {
        this.animator = animator;
    }

    public void run() {
        this.animator.start();
    }
}
