/*
 * Puts the window's decor view on a hardware layer while an animation runs and returns it to no
 * layer when the animation ends. During the animation, frames can be composited from the cached
 * layer instead of redrawing the view tree each time.
 */
package com.melsalor.weather.customview;

import android.animation.Animator;
import android.view.View;
import android.view.Window;

final class BottomSheetAnimListener implements Animator.AnimatorListener
{
    final CustomBottomSheetDialog dialog;
    final Window window;

    BottomSheetAnimListener(CustomBottomSheetDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    /**
     * Nothing is needed here, because Animator also calls onAnimationEnd after a cancel, and the
     * layer is reset there.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.window.getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
