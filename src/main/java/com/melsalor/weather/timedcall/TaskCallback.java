/*
 * Results arrive as varargs; FutureTaskRunner always passes a single String.
 */
package com.melsalor.weather.timedcall;

public interface TaskCallback {
    void onResult(Object... obj);
}
