package com.melsalor.weather.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Agrees to a scroll only when it is mostly vertical, so PagerScrollView takes vertical drags
 * from its children and leaves horizontal ones to the pager around it.
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final PagerScrollView scrollView;

    PagerGestureListener(PagerScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
