package com.melsalor.weather.activity;

import android.webkit.DownloadListener;

/**
 * Passes WebView download callbacks unchanged to TyphoonActivity.onDownloadStart. The target is
 * only checked by the cast when a download starts, so a wrong type fails then.
 */
final class DownloadStartListener implements DownloadListener {
  private final Object target;
  
  private final void callOnDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    ((TyphoonActivity)this.target).onDownloadStart(paramString1, paramString2, paramString3, paramString4, paramLong);
  }
  
  public DownloadStartListener(Object paramObject) {
    this.target = paramObject;
  }
  
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    callOnDownloadStart(paramString1, paramString2, paramString3, paramString4, paramLong);
  }
}
