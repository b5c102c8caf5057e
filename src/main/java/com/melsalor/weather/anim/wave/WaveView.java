/*
 * Vertical layout that stacks a WaveSurface above an overlay and places them by fill level, with
 * the wave's top margin at height × (1 − level/100). Attributes give colour, level and wave
 * indices; setLevel recomputes the margin, and the level survives state save and restore.
 */
package com.melsalor.weather.anim.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsalor.weather.R;

/**
 * WaveView按水位显示液体，并带有液体左右晃动的效果
 */
public class WaveView extends LinearLayout {

    private int level;
    private final int unsetValue = -1; //未知（配置文件中尚未设置）
    private final int defaultLevel = 80; //默认80
    private int amplitudeIndex; //振幅索引
    private int widthIndex;   //宽度索引
    private int speedIndex;    //速度索引
    private int waveColor;
    private int topMargin; //液体液面上端到顶部的距离
    private boolean reversed; //是否翻转
    private WaveOverlayView overlayView; //水波覆盖层
    private WaveSurface waveSurface; //水波面

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 读取配置文件中的默认值
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.WaveView, 0, 0);

        waveColor = typedArray.getColor(R.styleable.WaveView_aboveWaveColor, Color.WHITE);
        level = typedArray.getInt(R.styleable.WaveView_progress, defaultLevel);
        amplitudeIndex = typedArray.getInt(R.styleable.WaveView_waveMultiple, 2);
        widthIndex = typedArray.getInt(R.styleable.WaveView_waveLength, 1);
        speedIndex = typedArray.getInt(R.styleable.WaveView_waveSpeed, 2);
        reversed = typedArray.getBoolean(R.styleable.WaveView_waveUpsideDown, false);
        typedArray.recycle();

        // Create wave surface and init its status
        waveSurface = new WaveSurface(context, null);
        waveSurface.configure(widthIndex, amplitudeIndex, speedIndex, reversed);
        waveSurface.setColor(waveColor);
        waveSurface.initPaints();
        // create overlay view
        overlayView = new WaveOverlayView(context, null);
        // The overlay receives the surface's paints after initPaints has configured them.
        overlayView.setFrontPaint(waveSurface.getFrontPaint());
        overlayView.setBackPaint(waveSurface.getBackPaint());

        // addView converts the surface's plain ViewGroup.LayoutParams to
        // LinearLayout.LayoutParams, which the cast in updateTopMargin relies on, so setLevel must
        // come after this.
        addView(waveSurface);
        addView(overlayView);

        // init level according to the config
        setLevel(level);
    }

    /**
     * 根据水位和控件高度计算液面Top Margin
     */
    private void updateTopMargin() {
        // E.g. height 400 and level 80 give an 80 px margin; during construction height is still
        // 0, so the margin stays 0 until recomputed.
        this.topMargin = (int) ((this.getHeight()) * (1 - this.level / 100f));

        ViewGroup.LayoutParams lp = waveSurface.getLayoutParams();
        if (lp != null) {
            ((LinearLayout.LayoutParams) lp).topMargin = this.topMargin;
        }
        // Update position of water surface and overlay view
        waveSurface.setLayoutParams(lp);
    }

    /**
     * Set the water level.
     *
     * @param level Water level, capped at 100
     */
    public void setLevel(int level) {
        // Values above 100 become 100 (margin 0); lower values, negatives included, pass through
        // unchanged.
        this.level = level > 100 ? 100 : level;
        updateTopMargin();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState, which stores only the level; other
        // settings come from attributes again.
        WaveSavedState ss = (WaveSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.setLevel(ss.level);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        WaveSavedState ss = new WaveSavedState(superState);
        ss.level = level;
        return ss;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Recomputes the margin from the current height each time the window gains focus.
        if (hasWindowFocus) {
            updateTopMargin();
        }
    }
}
