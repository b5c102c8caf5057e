package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;

/**
 * Defers the start of the given animator through the static FlogView.startFlogAnimator.
 */
class FlogAnimatorTask implements Runnable {
    private ObjectAnimator animator;

    FlogAnimatorTask(ObjectAnimator animator) {
        this.animator = animator;
    }

    public void run() {
        FlogView.startFlogAnimator(this.animator);
    }
}
