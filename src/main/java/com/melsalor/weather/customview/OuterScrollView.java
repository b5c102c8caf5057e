/*
 * NestedScrollView base for a pull-to-zoom header above an inner list. Subclasses set zoomView,
 * innerScrollView, zoomHeight, maxScroll and scrollScale while measuring, and this class handles
 * touches and nested scrolls. Pulling down at the top stretches the header proportionally, and it
 * springs back on release. Inner-list scrolls are first spent moving this view between 0 and
 * maxScroll. A gesture ending past 0 snaps to 0 or to maxScroll, depending on the direction moved
 * since the gesture began. Each scroll change reports y / scrollScale to a ScrollCallback, which
 * must be set before the first scroll or touch release.
 */
package com.melsalor.weather.customview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.melsalor.weather.util.ScreenUtil;
import com.melsalor.weather.util.WeatherUtil;

public class OuterScrollView extends NestedScrollView implements View.OnTouchListener {

    private Scroller scroller;
    private boolean isAnimating;
    protected View zoomView;
    protected InnerScrollView innerScrollView;
    protected LinearLayout.LayoutParams zoomParams;
    /**
     * zoomWidth and zoomHeight are the header's unstretched size; zoomWidth stays 0 until the
     * first touch reads the measured width.
     */
    protected int zoomHeight, screenHeight, navigationBarHeight, zoomWidth;
    /**
     * maxScroll is the farthest position this view snaps open to; scrollScale divides y to give
     * the alpha sent to the callback.
     */
    protected float touchStartY = 0, maxScroll, scrollScale;
    /**
     * Scroll position at the start of a gesture, compared with the current one to choose the snap
     * direction.
     */
    private float savedScrollY;
    /**
     * True while a downward pull at the top is stretching the header.
     */
    protected Boolean isPulling = false;
    protected ScrollCallback scrollCallback;

    public OuterScrollView(Context context) {
        this(context, null);
    }

    public OuterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnTouchListener(this);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        screenHeight = ScreenUtil.getScreenHeight(context);
        scroller = new Scroller(context, new DecelerateInterpolator());
        navigationBarHeight = WeatherUtil.getNavigationBarHeight(getContext());
    }

    /**
     * Snaps only when scrolled past 0: saved 200 and now 150 means the view moved up, so it goes
     * to 0. Saved 100 and now 150 goes to maxScroll. An unchanged position stays put.
     */
    private void settleScroll(int type) {
        if (getScrollY() > 0) {
            if (savedScrollY > getScrollY()) {
                scrollToTop();
            } else if (savedScrollY < getScrollY()) {
                expandScroll();
            }
        }
    }

    private void animateScrollTo(int x, int dy, int duration) {
        scroller.startScroll(0, getScrollY(), 0, dy, duration);
        invalidate();
    }

    public OuterScrollView setScrollCallback(ScrollCallback callback) {
        scrollCallback = callback;
        return this;
    }

    protected void scrollToTop() {
        scrollToY(0, 0, 224);
    }

    @Override public void computeScroll() {
        if (isAnimating) {
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                invalidate();
            } else {
                isAnimating = false;
            }
        } else {
            super.computeScroll();
        }
    }

    protected void onViewsReady() {
    }

    /**
     * Animates the stretch from the current extra width back to 0 at 0.6 ms per pixel, so a header
     * 200 px wider than zoomWidth restores in 120 ms.
     */
    public void animateRestore() {
        float delta = (zoomView.getMeasuredWidth() - zoomWidth);
        ValueAnimator animator =
            ObjectAnimator.ofFloat(0f, 1f).setDuration((long) (delta * 0.6f));
        animator.addUpdateListener(animation -> onRestoreAnimationUpdate(delta, animation));
        animator.start();
    }

    void onRestoreAnimationUpdate(float delta, ValueAnimator animator) {
        float p = (float) animator.getAnimatedValue();
        // Applies delta × (1 - p), so the last frame, at p = 1, restores the original size.
        setStretch(delta - p * delta);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onViewsReady();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // When the inner list scrolls up (dy > 0), this view moves first until it reaches
        // maxScroll. When pulling down (dy < 0), it moves back toward 0 only once the inner list
        // is at its own top.
        boolean childPrePullDown = dy > 0 && (getScrollY() < maxScroll);
        boolean childPrePullUp = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);
        boolean hiddenTop = childPrePullDown || childPrePullUp;
        if (hiddenTop) {
            scrollBy(0, dy);
            // Marking dy as consumed stops the inner list from also scrolling by the same amount.
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    public void setStretch(float delta) {
        // Skipped until both sizes are known, which also keeps the width division below from
        // dividing by zero.
        if (zoomHeight <= 0 || zoomWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.width = (int) (zoomWidth + delta);
        // Height scales with width to keep the aspect ratio: zoomWidth 1080, zoomHeight 600 and
        // delta 108 give 1188 by 660.
        params.height = (int) (zoomHeight * ((zoomWidth + delta) / zoomWidth));
        zoomView.setLayoutParams(params);
    }

    public void scrollToY(int x, int y, int duration) {
        isAnimating = true;
        animateScrollTo(0, y - getScrollY(), duration);
    }

    protected void expandScroll() {
        scrollToY(0, (int) maxScroll, 224);
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        float alpha = y / scrollScale;
        scrollCallback.onScrollChanged(1, y, alpha);
        // When this view returns to 0 from elsewhere, the inner list is also animated back to its
        // top.
        if (y == 0 && oldy != 0 && innerScrollView.getScrollY() != 0) {
            innerScrollView.smoothScrollToY(0, 0, 224);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        savedScrollY = getScrollY();
        // Returns true only when scrollY is outside 0 to just below maxScroll, such as fully open;
        // savedScrollY is recorded in either case.
        return !(getScrollY() >= 0 && getScrollY() < maxScroll);
    }

    @Override
    public void onStopNestedScroll(View target) {
        // Snaps to 0 or maxScroll after a nested scroll, as after a direct touch.
        settleScroll(1);
        super.onStopNestedScroll(target);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (zoomWidth <= 0 || zoomHeight <= 0) {
            // The first touch reads the header's measured size, so stretching starts from the
            // laid-out dimensions.
            zoomWidth = zoomView.getMeasuredWidth();
            zoomHeight = zoomView.getMeasuredHeight();
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                savedScrollY = getScrollY();
                break;
            // 触摸手势松开
            case MotionEvent.ACTION_UP:
                if (isPulling) {
                    isPulling = false;
                    animateRestore();
                }
                // Every release reports visibility false before snapping.
                scrollCallback.onVisibilityChanged(false);
                settleScroll(0);
                break;
            // 触摸手势进行中，控制变化
            case MotionEvent.ACTION_MOVE:
                if (!isPulling) {
                    if (getScrollY() != 0) {
                        break;
                    }
                    // The pull start is taken from the first move event at scrollY 0; moves made
                    // while scrolled are ignored until then.
                    touchStartY = motionEvent.getY();
                }
                // Only 0.3 of the finger travel counts: a 600 px drag gives offset 180, which
                // exceeds 150 and reports visibility true.
                int offset = (int) ((motionEvent.getY() - touchStartY) * 0.3);
                if (offset >= 0) {
                    isPulling = true;
                    // Even at offset 0 this stretches the header by 1 pixel.
                    setStretch(offset + 1);
                    if (offset > 150 && scrollCallback != null) {
                        scrollCallback.onVisibilityChanged(true);
                    }
                    // Returning true consumes the move, so this view does not scroll while the
                    // header is being pulled.
                    return true;
                }
                break;
            default:
        }
        return false;
    }

}
