/*
 * Draws two overlapping filled sine waves, y = A·sin(ωx + φ) + A, spanning 0 to 2A inside a view
 * configured 2A tall. configure picks amplitude, width ratio and speed from indices,
 * updateGeometry derives ω from the measured width once, and WaveFrameLoop calls buildPaths each
 * frame to advance both phases and retrace the paths that onDraw fills. Becoming visible starts
 * the loop; View.GONE removes it.
 */
package com.melsalor.weather.anim.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

class WaveSurface extends View {
    /**
     * Amplitudes in pixels; configure makes the view twice as tall, e.g. 18 gives 36 px.
     */
    private final int largeAmplitude = 18;
    private final int mediumAmplitude = 9;
    private final int smallAmplitude = 6;

    /**
     * Wave length as a multiple of view width; one width holds 1.5 ÷ ratio periods, so 1.5 gives
     * one, 1.0 gives 1.5 and 0.5 gives three.
     */
    private final float largeWidthRatio = 1.5f;
    private final float mediumWidthRatio = 1.0f;
    private final float smallWidthRatio = 0.5f;

    private final float largeSpeed = 0.13f; //波浪快
    private final float mediumSpeed = 0.06f; //波浪中
    private final float smallSpeed = 0.05f; //波浪慢

    public final int frontAlpha = 205; //前波浪透明度
    public final int backAlpha = 160; //后波浪透明度

    // 后波 f(x)=A*sin(ωx+φ)+A
    private Path backPath;
    private Paint backPaint;
    private float backPhase; //初相位(φ)

    // 前波 f(x)=A*sin(ωx+φ)+A
    private Path frontPath;
    private Paint frontPaint;
    private float frontPhase; //初相位(φ)

    private int color;   //液体颜色
    private double angularFrequency;   //角频率 (ω)
    private final float step = 20f; //f(x)每次递增的步长
    /**
     * ω = 3π / waveLength makes 1.5 periods span one waveLength.
     */
    private final double waveConstant = 9.42477796076938; //频率常量(3π)
    private int amplitude; //振幅(A)
    private float lengthRatio; //浪宽
    private float waveLength; //波长(T)
    private int left, right, bottom; // 绘制边界
    private float maxX; // 最大X值
    private WaveFrameLoop frameLoop;
    private float speed;

    public WaveSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSurface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        frontPath = new Path();
        backPath = new Path();
        frontPaint = new Paint();
        backPaint = new Paint();
        frontPhase = 10;
        backPhase = 0;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    /**
     * 构建液体路径
     */
    void buildPaths() {
        frontPath.reset();
        backPath.reset();
        // Phases advance before tracing, so each call shifts both waves by speed radians.
        advancePhase();
        float x;
        float y;
        // Each path starts at the bottom-left, follows the curve and ends at the bottom-right, so
        // the fill covers everything under the wave.
        frontPath.moveTo(left, bottom);
        // Samples every 20 px; maxX lies one step past right so the curve reaches beyond the edge.
        for (x = 0; x <= maxX; x += step) {
            y = (float) (amplitude * Math.sin(angularFrequency * x + frontPhase) + amplitude);
            frontPath.lineTo(x, y);
        }
        frontPath.lineTo(right, bottom);
        backPath.moveTo(left, bottom);
        for (x = 0; x <= maxX; x += step) {
            y = (float) (amplitude * Math.sin(angularFrequency * x + backPhase) + amplitude);
            backPath.lineTo(x, y);
        }
        backPath.lineTo(right, bottom);
    }

    /**
     * 根据索引计算对应振幅
     */
    private int amplitudeFor(int index) {
        // Indices 1, 2 and 3 pick the large, medium and small values here and in the two helpers
        // below; any other index yields 0.
        return index == 1 ? largeAmplitude : index == 2 ? mediumAmplitude
                : index == 3 ? smallAmplitude : 0;
    }

    private float speedFor(int index) {
        return index == 1 ? largeSpeed : index == 2 ? mediumSpeed
                : index == 3 ? smallSpeed : 0;
    }

    private float widthRatioFor(int index) {
        return index == 1 ? largeWidthRatio : index == 2 ? mediumWidthRatio
                : index == 3 ? smallWidthRatio : 0;
    }

    private void advancePhase() {
        this.backPhase = backPhase > Float.MAX_VALUE ? 0
                : backPhase + speed;
        this.frontPhase = frontPhase > Float.MAX_VALUE ? 0
                : frontPhase + speed;
    }

    private void updateGeometry() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        // E.g. width 1080 with ratio 1.0 gives waveLength 1080 and ω ≈ 0.0087.
        waveLength = lengthRatio * width;
        left = getLeft();
        right = getRight();
        bottom = getBottom() + 2;
        maxX = right + step;
        angularFrequency = waveConstant / waveLength;
    }

    /**
     * 配置波浪参数
     */
    public void configure(int widthIndex, int amplitudeIndex, int speedIndex, boolean reversed) {
        lengthRatio = widthRatioFor(widthIndex);
        amplitude = amplitudeFor(amplitudeIndex);
        speed = speedFor(speedIndex);
        // Both phases advance by the same speed, so their gap stays fixed, e.g. amplitude 9 puts
        // the back at 3.6 against the front's 10, a gap of 6.4 rad.
        backPhase = amplitude*0.4f; //设置初相位
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, amplitude * 2));
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 初始化画笔
     */
    public void initPaints() {
        frontPaint.setColor(color);
        // Alpha is set after setColor because setColor replaces alpha too; setColor on this view
        // must also come before initPaints.
        frontPaint.setAlpha(frontAlpha);
        frontPaint.setStyle(Paint.Style.FILL);
        frontPaint.setAntiAlias(true);
        backPaint.setColor(Color.parseColor("#f0f0f7"));
        backPaint.setAlpha(backAlpha);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setAntiAlias(true);
    }

    public Paint getFrontPaint() {
        return this.frontPaint;
    }

    public Paint getBackPaint() {
        return this.backPaint;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Back is drawn first so the front wave overlaps it.
        canvas.drawPath(backPath, backPaint);
        canvas.drawPath(frontPath, frontPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is computed once; waveLength 0 means it has not been set, so later layouts keep
        // the first width.
        if (waveLength == 0) {
            updateGeometry();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && waveLength == 0) {
            updateGeometry();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // View.GONE stops the loop; any other visibility restarts it, removing the old
        // loop first so two never run at once.
        if (View.GONE == visibility) {
            removeCallbacks(this.frameLoop);
        } else {
            removeCallbacks(this.frameLoop);
            this.frameLoop = new WaveFrameLoop(this);
            post(this.frameLoop);
        }
    }
}
