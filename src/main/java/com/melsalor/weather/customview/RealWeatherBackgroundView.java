/*
 * Draws a background of one filled circle and four translucent ovals, all in one paint color.
 * animateColor fades that color between color resources over 800 ms. Each animation frame sets the
 * paint color and invalidates, and onDraw repaints every shape with whatever color the paint
 * holds.
 */
package com.melsalor.weather.customview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;

import com.melsalor.weather.util.DensityUtils;

public class RealWeatherBackgroundView extends View {

    private Paint mPaint;
    /**
     * Static, so every instance shares it, and each constructor overwrites it with 118 dp in
     * pixels.
     */
    private static float ovalRadius;
    private RectF mOvalRect;
    /**
     * Holds a color resource id rather than an ARGB value. 0 means no color has been set yet.
     */
    private int mCurrentColor;

    public RealWeatherBackgroundView(Context context) {
        this(context, null);
    }

    public RealWeatherBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealWeatherBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A hardware layer lets the per-frame repaints from the color animation draw into a cached
        // layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        ovalRadius = DensityUtils.dp2px(context, 118.0F);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mOvalRect = new RectF();
    }

    /**
     * 动画切换背景色
     */
    public void animateColor(@ColorRes int color) {
        // Asking for the current resource again starts no animation.
        if (color == mCurrentColor) {
            return;
        }
        // first in
        if (mCurrentColor == 0) {
            // On the first call the start and end colors are the same, so the new color appears at
            // once instead of fading from nothing.
            mCurrentColor = color;
        }
        // getColor turns both resource ids into ARGB ints, and ArgbEvaluator blends each channel
        // between them over 800 ms.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(mCurrentColor), getResources().getColor(color)).setDuration(800);
        animator.start();
        animator.addUpdateListener(this::onColorAnimationUpdate);
        // Recording the target means the next call fades from this color, even if this fade has
        // not finished.
        mCurrentColor = color;
    }

    /**
     * setColor also replaces the paint alpha, which is why onDraw sets its own alpha before each
     * shape.
     */
    void onColorAnimationUpdate(ValueAnimator animation) {
        mPaint.setColor((Integer) animation.getAnimatedValue());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2;
        // Both centre coordinates use the width. For example, with w = 400: cx = cy = 200, and the
        // circle has radius 150.
        float cy = w / 2;
        mPaint.setAlpha(225);
        canvas.drawCircle(cx,cy,cx - 50,mPaint);
        // Alpha 100 makes the ovals lighter than the circle, and overlaps between them stack.
        mPaint.setAlpha(100);
        // Vertical oval: 2 * ovalRadius wide, spanning the full height, centred on cx.
        mOvalRect.left = cx - ovalRadius;
        mOvalRect.top = 0;
        mOvalRect.right = cx + ovalRadius;
        mOvalRect.bottom = h;
        canvas.drawOval(mOvalRect, mPaint);
        // Horizontal oval: full width, 2 * ovalRadius tall, centred on cy.
        mOvalRect.left = 0;
        mOvalRect.top = cy - ovalRadius;
        mOvalRect.right = w;
        mOvalRect.bottom = cy + ovalRadius;
        canvas.drawOval(mOvalRect, mPaint);
        // Rotating 45 degrees about the centre turns the same two ovals, drawn again below, into
        // diagonals.
        canvas.rotate(45,cx,cy);
        mOvalRect.left = cx - ovalRadius;
        mOvalRect.top = 0;
        mOvalRect.right = cx + ovalRadius;
        mOvalRect.bottom = h;
        canvas.drawOval(mOvalRect, mPaint);
        mOvalRect.left = 0;
        mOvalRect.top = cy - ovalRadius;
        mOvalRect.right = w;
        mOvalRect.bottom = cy + ovalRadius;
        canvas.drawOval(mOvalRect, mPaint);
    }
}
