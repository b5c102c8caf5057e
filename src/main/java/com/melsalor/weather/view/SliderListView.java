/*
 * Lets a row of the list be dragged sideways and, once it leaves the screen, reported to
 * RemoveListener. dispatchTouchEvent records the down point, the row under it and velocity, and
 * switches on sliding mode during a move. While sliding, onTouchEvent drags the row and, on
 * release, starts slideLeft or slideRight or snaps the row back. computeScroll runs the Scroller
 * animation and calls onRemove with the row's position when it ends. setRemoveListener must be
 * called before any slide completes.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 可左右滑动删除条目的ListView
 */
public class SliderListView extends ListView {
    /**
     * Display width read once: the full slide distance and, halved, the release threshold.
     */
    private int screenWidth;
    /**
     * Set by a qualifying move in dispatchTouchEvent; cleared on release in onTouchEvent.
     */
    private boolean isSliding = false;
    private Scroller scroller;
    /**
     * Reset to the latest x on each drag step, so every scrollBy moves by one step.
     */
    private int downX;
    private int downY;
    private int touchSlop;
    private View currentView;
    /**
     * Adapter position under the down point; INVALID_POSITION disables sliding.
     */
    private int position;
    private int slideDirection;
    /**
     * Obtained lazily and recycled on release; getHorizontalVelocity needs it to exist.
     */
    private VelocityTracker velocityTracker;
    private RemoveListener removeListener;

    public SliderListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // postInvalidate makes the framework call computeScroll again on the next frame until
            // the animation ends.
            currentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            // Only slideLeft and slideRight use the Scroller; a snap-back uses scrollTo directly
            // and never reaches onRemove.
            if (scroller.isFinished()) {
                if (removeListener == null) {
                    throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
                } else {
                    // The row view goes back to offset 0 before the listener is told to remove the
                    // item.
                    currentView.scrollTo(0, 0);
                    removeListener.onRemove(position);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                trackVelocity(ev);
                // A down during a running slide does not pick a new row, so currentView and
                // position stay those of the animating row.
                if (!scroller.isFinished()) {
                    return super.dispatchTouchEvent(ev);
                }
                downX = (int) ev.getX();
                downY = (int) ev.getY();

                position = pointToPosition(downX, downY);
                if (position == INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                // Child index is adapter position minus the first visible position: position 12
                // with 10 first visible gives child 2.
                currentView = getChildAt(position - getFirstVisiblePosition());
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // 左右直线速度大于600 或 在X轴移动超过touchSlop且在Y轴移动小于touchSlop，滑动列表
                if ((Math.abs(getHorizontalVelocity()) > 600) || ((Math.abs(moveX - downX) > touchSlop) && (Math.abs(moveY - downY) < touchSlop))) {
                    isSliding = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // onTouchEvent reads the fling speed from the tracker, so it is recycled only after.
                boolean handled = super.dispatchTouchEvent(ev);
                recycleVelocityTracker();
                return handled;
        }

        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSliding || position == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        requestDisallowInterceptTouchEvent(true);
        trackVelocity(ev);
        int action = ev.getAction();
        int x = (int) ev.getX();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // A copy recast as ACTION_CANCEL goes through this method. It matches neither case
                // and reaches ListView, which drops its own press and scroll handling.
                MotionEvent cancelEvent = MotionEvent.obtain(ev);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                onTouchEvent(cancelEvent);

                // Finger moving right from 100 to 130 gives −30, and scrollBy(−30) shifts the row
                // 30 px right. A positive scrollX means the row has moved left.
                int moveX = downX - x;
                downX = x;
                currentView.scrollBy(moveX, 0);
                return true;

            case MotionEvent.ACTION_UP:
                // 速度大于600像素/s,向右快速移动 = 删除
                int velocityX = getHorizontalVelocity();
                // Fast flings decide first; only then does the distance dragged. With width 1080,
                // a slow release at scrollX 600 (≥ 540) slides left.
                if (velocityX > 600) {
                    slideRight();
                } else if (velocityX < -600) {
                    // 向左快速移动 = 删除
                    slideLeft();
                } else if (currentView.getScrollX() >= screenWidth / 2) {
                    // 向左滑出超过一半
                    slideLeft();
                } else if (currentView.getScrollX() <= -screenWidth / 2) {
                    // 向右滑出超过一半
                    slideRight();
                } else {
                    // 否则，恢复原样
                    currentView.scrollTo(0, 0);
                }
                recycleVelocityTracker();
                isSliding = false;
                break;
        }

        // The release still reaches ListView after the slide decision.
        return super.onTouchEvent(ev);
    }

    public final void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    private void slideRight() {
        slideDirection = SlideDirection.RIGHT;
        // From scrollX −200 with width 1080: dx 880, so the scroll goes to −1080 over 880 ms.
        int dx = screenWidth + currentView.getScrollX();
        scroller.startScroll(currentView.getScrollX(), 0, -dx, 0, Math.abs(dx));
        postInvalidate();
    }

    private void slideLeft() {
        slideDirection = SlideDirection.LEFT;
        // From scrollX 300 with width 1080: dx 780, so the scroll ends at 1080 after 780 ms.
        int dx = screenWidth - currentView.getScrollX();
        scroller.startScroll(currentView.getScrollX(), 0, dx, 0, Math.abs(dx));
        postInvalidate();
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int getHorizontalVelocity() {
        // The 1000 ms unit gives pixels per second.
        velocityTracker.computeCurrentVelocity(1000);
        return (int) velocityTracker.getXVelocity();
    }

}
