package com.melsalor.weather.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Drives the progress bar of view.ProgressWebView: hidden at 100, shown again for a new load.
 */
class ProgressChromeClient extends WebChromeClient {

    private final ProgressWebView webView;

    ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            webView.progressBar.setVisibility(View.GONE);
        } else {
            if (webView.progressBar.getVisibility() == View.GONE) {
                webView.progressBar.setVisibility(View.VISIBLE);
            }
            webView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
