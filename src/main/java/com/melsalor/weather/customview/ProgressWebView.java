/*
 * WebView with a 16 dp ProgressBar child placed at the screen centre through absolute layout
 * params. On every scroll, the bar's position is reset to the scroll offset, which puts it at the
 * visible top-left corner. Page progress handling is delegated to ProgressChromeClient.
 */
package com.melsalor.weather.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.ScreenUtil;

@SuppressWarnings("ALL")
public class ProgressWebView extends WebView {

    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(
            new AbsoluteLayout.LayoutParams((int) DensityUtils.dp2px(context, 16),
                (int) DensityUtils.dp2px(context, 16),
                ScreenUtil.getScreenWidth(context) / 2,
                ScreenUtil.getScreenHeight(context) / 2));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp =
            (android.widget.AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // x and y are content coordinates, so setting them to the scroll offset keeps the bar at
        // the top-left of the visible area.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
