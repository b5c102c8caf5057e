package com.melsalor.weather.customview;

import android.animation.ValueAnimator;

/**
 * Passes each frame to OuterScrollView with the same fixed value. obj must be an OuterScrollView,
 * or every update throws ClassCastException.
 */
final class OuterScrollRestoreListener implements ValueAnimator.AnimatorUpdateListener
{
    private final float value;
    private final Object scrollView;

    public OuterScrollRestoreListener(float f, Object obj) {
        this.value = f;
        this.scrollView = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((OuterScrollView) this.scrollView).onRestoreAnimationUpdate(this.value, valueAnimator);
    }
}
