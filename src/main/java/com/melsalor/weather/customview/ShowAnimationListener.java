/*
 * Hands each frame of a show ValueAnimator to the dialog's onShowAnimationUpdate. The class holds
 * no state beyond that dialog.
 */
package com.melsalor.weather.customview;

import android.animation.ValueAnimator;

final class ShowAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private final CustomBottomSheetDialog dialog;

    public ShowAnimationListener(CustomBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.dialog.onShowAnimationUpdate(valueAnimator);
    }
}
