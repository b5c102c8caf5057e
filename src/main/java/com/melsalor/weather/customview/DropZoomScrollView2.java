/*
 * OuterScrollView variant with fixed proportions and no XML attributes. The header takes 0.58125
 * of the screen height, and the inner list takes the screen height minus 180 dp. Sizing happens on
 * measure passes before the first changed layout, and only once the content layout has a first
 * child.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsalor.weather.util.DensityUtils;

public class DropZoomScrollView2 extends OuterScrollView {

    private boolean isLaidOut;

    public DropZoomScrollView2(Context context) {
        this(context, null);
    }

    public DropZoomScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            scrollTo(0, 0);
            isLaidOut = true;
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isLaidOut) {
            ViewGroup layout = (ViewGroup) getChildAt(0);
            if (layout.getChildAt(0) != null) {
                zoomView = layout.getChildAt(0);
                innerScrollView = (InnerScrollView) layout.getChildAt(1);
                zoomParams = (LinearLayout.LayoutParams) zoomView.getLayoutParams();
                zoomParams.gravity = Gravity.CENTER;
                // For a 1920 px screen the header is 1116 px; at 3x density the 180 dp limit is
                // 540 px, so maxScroll is 576 and the list is 1380 px tall.
                zoomHeight = (int) (screenHeight * 0.58125);
                zoomParams.height = zoomHeight;
                zoomView.setLayoutParams(zoomParams);

                int limit = (int) DensityUtils.dp2px(getContext(), 180);
                LinearLayout.LayoutParams innerParams =
                    (LinearLayout.LayoutParams) innerScrollView.getLayoutParams();
                innerParams.height = screenHeight - limit;
                innerScrollView.setLayoutParams(innerParams);

                maxScroll = zoomHeight - limit;
                // scrollScale stays at the full header height, so at maxScroll the callback alpha
                // reaches only about 576 / 1116, roughly 0.52.
                scrollScale = zoomHeight;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
