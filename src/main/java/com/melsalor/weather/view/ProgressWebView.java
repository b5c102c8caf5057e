/*
 * A WebView with a horizontal ProgressBar overlaid as a child, driven by a ProgressChromeClient
 * that is given this view. The bar is placed with absolute coordinates and moved on every scroll,
 * so it stays at the top of the visible area.
 */
package com.melsalor.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;


    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null,android.R.attr.progressBarStyleHorizontal);
        // Full width, 10 px high, at x 0 and y 0 of the web content.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10, 0, 0));
        this.addView(progressBar);
        this.setWebChromeClient(new ProgressChromeClient(this));
    }

    //让进度条跟着网页滚动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast works because the constructor gave the bar AbsoluteLayout params, which are
        // WebView's LayoutParams.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
