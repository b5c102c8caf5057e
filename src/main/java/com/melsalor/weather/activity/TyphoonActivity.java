/*
 * Full-screen page that shows a fixed remote page in a JavaScript-enabled WebView. It hands
 * downloads with http or https links to an external viewer and ends the whole app process when it
 * is destroyed.
 */
package com.melsalor.weather.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melsalor.weather.R;

public class TyphoonActivity extends BaseActivity {

    private WebView webView;

    void onDownloadStart(String url, String userAgent, String contentDisposition,
                         String mimeType, long contentLength) {
        // Only http and https links are forwarded to ACTION_VIEW; null links and other schemes are
        // ignored.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public int getContainerId() {
        // No fragment container; this screen holds only the web view.
        return 0;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate still starts WeatherJobService and builds the gesture detector.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_typhoon);

        webView = (WebView) findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setDownloadListener(this::onDownloadStart);
        webView.loadUrl("https://earth.nullschool.net/zh-cn/#current/wind/surface/level/orthographic=114.26,22.72,180");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is destroyed after super.onDestroy and then released.
        webView.destroy();
        webView = null;
        // Killing the process means nothing runs after this screen closes, including other
        // activities in the same process.
        Process.killProcess(Process.myPid());
    }

}
