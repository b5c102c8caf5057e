package com.melsalor.weather.callback;

/**
 * Callbacks for a page's load lifecycle: start, finish, error and retry.
 */
public interface PageListener {

    void onPageStart();

    void onPageFinish();

    void onPageError();

    void onPageRetry();
}
