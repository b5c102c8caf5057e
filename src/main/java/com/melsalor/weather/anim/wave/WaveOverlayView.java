package com.melsalor.weather.anim.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波覆盖层: the water body below the wave line, filled with the back and then the front paint
 * that WaveSurface draws its two waves with, so the water continues under them.
 */
class WaveOverlayView extends View {

    private Paint frontPaint;
    private Paint backPaint;

    WaveOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setFrontPaint(Paint paint) {
        this.frontPaint = paint;
    }

    void setBackPaint(Paint paint) {
        this.backPaint = paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), frontPaint);
    }
}
