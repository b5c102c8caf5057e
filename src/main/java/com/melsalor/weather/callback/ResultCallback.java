/*
 * Reports an untyped result, or an error as a code and message.
 */
package com.melsalor.weather.callback;

public interface ResultCallback {
    void onResult(Object result);
    void onError(int code, String msg);
}
