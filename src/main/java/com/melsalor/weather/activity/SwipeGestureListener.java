/*
 * Turns gestures on the activity into presenter calls: a mostly horizontal fling becomes
 * onSwipeLeft or onSwipeRight, and a long press becomes onLongPress. Scrolls count as handled only
 * when they are closer to horizontal than vertical. Each presenter call is skipped while the
 * activity's presenter is null.
 */
package com.melsalor.weather.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseActivity activity;
    /**
     * System touch slop in pixels for this device's density; movement shorter than this does not
     * count as a drag.
     */
    private int touchSlop;

    SwipeGestureListener(BaseActivity activity) {
        this.activity = activity;
        final ViewConfiguration vc = ViewConfiguration.get(this.activity.getApplicationContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
        final float xDistance = firstEvent.getX() - secondEvent.getX();
        final float yDistance = Math.abs(firstEvent.getY() - secondEvent.getY());

        //检测滑动趋势
        if (!(Math.abs(xDistance) > yDistance || yDistance < touchSlop)) {
            //横向滑动距离小，返回，不处理。
            return false;
        }

        // xDistance is the first x minus the second, so a finger moving left gives a positive
        // value. Example: a mostly horizontal fling ending 120 px left of its start at 40 px/s,
        // with 120 above the slop, calls onSwipeLeft; the same fling to the right calls
        // onSwipeRight. Either way it returns true.
        if (xDistance > 300 || (xDistance > touchSlop && Math.abs(velocityX) > 25)) {
            if (activity.presenter != null) {
                activity.presenter.onSwipeLeft();
            }
        } else if (xDistance < -200 || (xDistance < -touchSlop && Math.abs(velocityX) > 25)) {
            if(activity.presenter != null) {
                activity.presenter.onSwipeRight();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (activity.presenter != null) {
            activity.presenter.onLongPress();
        }
    }

    @Override
    public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float distanceX, float distanceY) {
        // Only handle scrolls that are closer to horizontal than vertical
        return Math.atan2(Math.abs(distanceY), Math.abs(distanceX)) * 180.0D / Math.PI < 45.0D;
    }
}
