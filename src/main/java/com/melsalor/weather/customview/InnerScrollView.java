/*
 * NestedScrollView without overscroll effects that adds a Scroller-driven smooth scroll with a
 * chosen duration; OuterScrollView uses it to return the inner list to its top. While that
 * animation runs, computeScroll moves the view itself; otherwise NestedScrollView's own scroll
 * handling applies. It starts a vertical nested scroll on each touch down, so the enclosing
 * OuterScrollView can take part in the drag.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class InnerScrollView extends NestedScrollView {

    private Scroller scroller;
    /**
     * True from smoothScrollToY until the scroller finishes. While it is set, NestedScrollView's
     * own computeScroll is bypassed.
     */
    private boolean isAnimating;

    public InnerScrollView(Context context) {
        this(context, null);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    private void startScrollAnimation(int x, int dy, int duration) {
        // startScroll takes a start position and a delta, so going from scrollY 300 to target 0
        // passes dy -300 over the given duration; horizontal motion is always zero.
        scroller.startScroll(0, getScrollY(), 0, dy, duration);
        invalidate();
    }

    public void smoothScrollToY(int x, int y, int duration) {
        isAnimating = true;
        startScrollAnimation(0, y - getScrollY(), duration);
    }

    @Override public void computeScroll() {
        if (isAnimating) {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                // invalidate schedules another draw, which calls computeScroll again for the next
                // animation frame.
                invalidate();
            } else {
                isAnimating = false;
            }
        } else {
            super.computeScroll();
        }
    }

    @Override public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
                                                     int[] offsetInWindow) {
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                                  int dyUnconsumed, int[] offsetInWindow) {
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Begins the nested scroll on touch down, so the parent's onStartNestedScroll runs
            // before any drag is dispatched.
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            return super.onInterceptTouchEvent(ev);
        } else if (ev.getAction() != MotionEvent.ACTION_UP &&
                   ev.getAction() != MotionEvent.ACTION_CANCEL) {
            ev.getAction();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override public boolean startNestedScroll(int axes) {
        return super.startNestedScroll(axes);
    }

    @Override public void stopNestedScroll() {
        super.stopNestedScroll();
    }
}
