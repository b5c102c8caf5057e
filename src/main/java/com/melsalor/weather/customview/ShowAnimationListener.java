package com.melsalor.weather.customview;

import android.animation.ValueAnimator;

/**
 * Sends each frame to CustomBottomSheetDialog.onShowAnimationUpdate, so obj must be that dialog
 * type.
 */
final class ShowAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private final Object dialog;

    public ShowAnimationListener(Object obj) {
        this.dialog = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((CustomBottomSheetDialog) this.dialog).onShowAnimationUpdate(valueAnimator);
    }
}
