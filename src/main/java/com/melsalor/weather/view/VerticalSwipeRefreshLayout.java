/*
 * A SwipeRefreshLayout that gives up intercepting once a touch has moved far enough sideways,
 * leaving horizontal gestures to its children. The x of each down is stored, and on every move the
 * horizontal distance is compared with touchSlop plus 60 px. Every other event is left to
 * SwipeRefreshLayout.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downX;
    private int touchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 记录按下时触摸点的横坐标
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 通过比较滑动阈值来决定是否拦截触摸事件。
                if (Math.abs(event.getX() - downX) > touchSlop + 60) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
