/*
 * Each constructor builds a GestureDetector backed by PagerGestureListener and removes the fading
 * edges. A touch event is intercepted only when the ScrollView would intercept it and the detector
 * also reports it handled.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只有手势检测器也认可时才拦截触摸事件的ScrollView
 */
public class PagerScrollView extends ScrollView {

    private GestureDetector gestureDetector;

    public PagerScrollView(Context context) {
        super(context);
        initGestureDetector();
    }

    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public PagerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGestureDetector();
    }

    /**
     * 初始化手势监听事件
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new PagerGestureListener(this));
        // A fading edge length of 0 turns off the edge fade.
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the detector sees only events that the ScrollView already
        // wants to intercept.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
}
