/*
 * Loads the native library "zues" when the class is first used, and declares its native hades
 * method.
 */
package com.melsalor.weather.lib;

import android.content.Context;

public class Zues {
    public static native String hades(Context context, String str);

    static {
        System.loadLibrary("zues");
    }
}
