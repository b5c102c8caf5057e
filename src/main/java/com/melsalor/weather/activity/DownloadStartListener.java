package com.melsalor.weather.activity;

import android.webkit.DownloadListener;

final class DownloadStartListener implements DownloadListener {
  private final TyphoonActivity target;
  
  private final void callOnDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    this.target.onDownloadStart(paramString1, paramString2, paramString3, paramString4, paramLong);
  }
  
  public DownloadStartListener(TyphoonActivity target) {
    this.target = target;
  }
  
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
    callOnDownloadStart(paramString1, paramString2, paramString3, paramString4, paramLong);
  }
}
