package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

/**
 * Takes each frame of an animator that AnimatedValueUpdateListener forwards.
 */
interface AnimatedValueListener {

    void applyAnimatedValue(ValueAnimator animation);
}
