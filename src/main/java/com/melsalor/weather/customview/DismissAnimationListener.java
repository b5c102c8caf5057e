package com.melsalor.weather.customview;

import android.animation.ValueAnimator;

/**
 * Sends each frame to CustomBottomSheetDialog.onDismissAnimationUpdate, so obj must be that dialog
 * type.
 */
final class DismissAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private final Object dialog;

    public DismissAnimationListener(Object obj) {
        this.dialog = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((CustomBottomSheetDialog) this.dialog).onDismissAnimationUpdate(valueAnimator);
    }
}
