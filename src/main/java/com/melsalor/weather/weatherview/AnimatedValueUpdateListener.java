/*
 * Adapts an AnimatedValueListener to ValueAnimator updates by handing each frame's animator,
 * unchanged, to applyAnimatedValue.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

class AnimatedValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    AnimatedValueListener listener;

    AnimatedValueUpdateListener(AnimatedValueListener listener) {
        this.listener = listener;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.listener.applyAnimatedValue(animation);
    }
}
