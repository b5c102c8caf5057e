/*
 * Wraps android.util.Log with one static switch: each method writes at its level only while
 * enabled is true, under the caller's tag or the fixed tag "melsalor".
 */
package com.melsalor.weather.util;

import android.util.Log;

public class LogUtil {

    /**
     * Nothing in the class assigns this field, so with false as its initializer every method
     * returns without logging.
     */
    private static boolean enabled = false;

    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void logInfo(String msg) {
        if (enabled) {
            // Untagged methods log under "melsalor"; the two tagged info methods behave identically.
            Log.i("melsalor", msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e("melsalor", msg);
        }
    }

    public static void logInfoWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logVerbose(String msg) {
        if (enabled) {
            Log.v("melsalor", msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d("melsalor", msg);
        }
    }

    public static void logInfoTagged(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

}
