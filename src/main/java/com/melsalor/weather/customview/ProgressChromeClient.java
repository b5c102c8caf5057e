/*
 * Mirrors page-load progress into the ProgressWebView's progress bar: the bar is hidden at 100 and
 * otherwise shown with the reported value.
 */
package com.melsalor.weather.customview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

    final ProgressWebView webView;

    public ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            // Shows the bar again when a new load reports progress after an earlier load reached
            // 100 and hid it.
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }
        // Keeps WebChromeClient's own progress handling after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }
}
