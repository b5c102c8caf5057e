/*
 * Forwards each android.webkit download callback, with all five arguments unchanged, to the
 * TyphoonActivity given at construction, so the activity receives download requests without
 * implementing DownloadListener itself.
 */
package com.melsalor.weather.activity;

import android.webkit.DownloadListener;

final class DownloadStartListener implements DownloadListener {
  private final TyphoonActivity target;
  
  private final void callOnDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    this.target.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
  }
  
  public DownloadStartListener(TyphoonActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    callOnDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
  }
}
