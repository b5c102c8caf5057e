/*
 * OuterScrollView whose first child must be a LinearLayout holding a header view followed by an
 * InnerScrollView. On measure passes before the first changed layout, it sizes the header to the
 * screen height minus topHeight and headerOffset, and the inner list to the screen height minus
 * headerOffset. The header height becomes the maximum outer scroll. Scrolling then shifts the
 * header down by 0.8 of the scroll distance for a parallax effect. Both sizes come from XML
 * attributes, and each defaults to 0.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.melsalor.weather.R;

public class DropZoomScrollView extends OuterScrollView {

    private float headerOffset, topHeight;
    /**
     * Set by the first changed layout; until then every measure pass resizes the children again.
     */
    private boolean isLaidOut;

    public DropZoomScrollView(Context context) {
        this(context, null);
    }

    @SuppressWarnings({ "ConstantConditions", "ResultOfMethodCallIgnored" })
    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.DropZoomScrollView, 0, 0);
        headerOffset = a.getDimensionPixelSize(R.styleable.DropZoomScrollView_dropZoomOffset,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                getResources().getDisplayMetrics()));
        topHeight = a.getDimensionPixelSize(R.styleable.DropZoomScrollView_dropZoomHeight,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                getResources().getDisplayMetrics()));
        a.recycle();

        // A zero topHeight is derived from the screen height minus weather_real_view_height.
        if (topHeight == 0) {
            topHeight = screenHeight - getResources().getDimension(R.dimen.weather_real_view_height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Returns to the top on each changed layout, so a size change never leaves the header
            // partly scrolled away.
            scrollTo(0, 0);
            isLaidOut = true;
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isLaidOut) {
            LinearLayout layout = (LinearLayout) getChildAt(0);
            // Child 0 must be the header and child 1 an InnerScrollView; any other layout fails
            // with a ClassCastException.
            zoomView = layout.getChildAt(0);
            innerScrollView = (InnerScrollView) layout.getChildAt(1);
            zoomParams = (LinearLayout.LayoutParams) zoomView.getLayoutParams();
            // For example, screenHeight 1920 with topHeight 1320 and headerOffset 0 gives a 600 px
            // header, and maxScroll is then 600 too.
            zoomHeight = (int) (screenHeight - topHeight - headerOffset);
            zoomParams.height = zoomHeight;
            zoomParams.gravity = Gravity.CENTER;
            zoomView.setLayoutParams(zoomParams);

            LinearLayout.LayoutParams innerParams =
                (LinearLayout.LayoutParams) innerScrollView.getLayoutParams();
            innerParams.height = (int) (screenHeight - headerOffset);
            innerScrollView.setLayoutParams(innerParams);

            maxScroll = zoomHeight;
            // Setting scrollScale equal to maxScroll makes the alpha sent to the scroll callback
            // run from 0 to 1 over the full header scroll.
            scrollScale = maxScroll;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        //头部视差平移
        float scale = y * 1.0f / zoomHeight;
        zoomView.setTranslationY(scale * zoomHeight * 0.8f);
    }
}
