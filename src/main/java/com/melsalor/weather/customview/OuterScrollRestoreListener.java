/*
 * Passes every frame of a restore ValueAnimator to OuterScrollView.onRestoreAnimationUpdate,
 * together with a delta fixed at construction.
 */
package com.melsalor.weather.customview;

import android.animation.ValueAnimator;

final class OuterScrollRestoreListener implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * Captured once, so the same delta goes with every frame of the animation.
     */
    private final float value;
    private final OuterScrollView scrollView;

    public OuterScrollRestoreListener(float delta, OuterScrollView scrollView) {
        this.value = delta;
        this.scrollView = scrollView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.scrollView.onRestoreAnimationUpdate(this.value, valueAnimator);
    }
}
