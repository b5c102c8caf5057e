/*
 * Bottom sheet dialog that fills the screen height with no dim, and fades its window background in
 * on show and out before dismissal. setBackground and setAlphaValues must both be called before
 * show or dismiss: the animators read alphaValues, and each frame sets the alpha of the one
 * background drawable and reinstalls it on the window. dismiss only starts the fade. The real
 * dismissal happens in the update listener once the animator reaches its end value.
 */
package com.melsalor.weather.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melsalor.weather.util.ScreenUtil;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    /**
     * Assigned in onCreate; applyAlpha draws through this field, not through the window passed to
     * the animators.
     */
    private Window window;
    /**
     * Pair of {start, end} alphas: showing animates index 0 to index 1, and dismissing runs from
     * index 1 back to index 0 plus 10.
     */
    private int[] alphaValues;
    private Drawable background;

    public CustomBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    private void animateDismiss(Window window) {
        // Runs from alphaValues[1] down to alphaValues[0] + 10. For example, {0, 255} animates 255
        // to 10, and that end value closes the dialog.
        ObjectAnimator animator =
            ObjectAnimator.ofInt(window, "alpha", alphaValues[1], alphaValues[0] + 10);
        // The fade-out takes 300 ms, against 860 ms for the fade-in.
        animator.setDuration(300);
        animator.addUpdateListener(this::onDismissAnimationUpdate);
        animator.addListener(new BottomSheetAnimListener(this, window));
        animator.start();
    }

    private void animateShow(Window window) {
        ObjectAnimator animator =
            ObjectAnimator.ofInt(window, "alpha", alphaValues[0], alphaValues[1]);
        animator.setDuration(860);
        animator.addListener(new BottomSheetFadeListener(this, window));
        // Frames are heard only after start: the first comes before super.show creates the window.
        animator.start();
        animator.addUpdateListener(this::onShowAnimationUpdate);
    }

    private void applyAlpha(int value) {
        background.setAlpha(value);
        window.setBackgroundDrawable(background);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setAlphaValues(int[] alphaValues) {
        this.alphaValues = alphaValues;
    }

    @Override
    public void dismiss() {
        // Overridden so that dismissal waits for the fade; super.dismiss is reached only from
        // onDismissAnimationUpdate.
        animateDismiss(getWindow());
    }

    void onShowAnimationUpdate(ValueAnimator animator) {
        applyAlpha((int) animator.getAnimatedValue());
    }

    void onDismissAnimationUpdate(ValueAnimator animator) {
        int alpha = (int) animator.getAnimatedValue();
        applyAlpha(alpha);
        // Only the end value, alphaValues[0] + 10, closes the dialog.
        if (alpha == alphaValues[0] + 10) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();

        // The window takes the full screen height from ScreenUtil instead of wrapping its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.getScreenHeight(getContext()));
        WindowManager.LayoutParams WMLP = window.getAttributes();
        // No dim is drawn behind the sheet; the animated background alpha is the only fade shown.
        WMLP.dimAmount = 0f;
        window.setAttributes(WMLP);
    }

    @Override
    public void show() {
        animateShow(getWindow());
        super.show();
    }
}
