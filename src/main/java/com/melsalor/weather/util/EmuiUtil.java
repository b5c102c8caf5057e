/*
 * Reports whether build.prop defines ro.build.hw_emui_api_level, rereading the file on each call.
 * hasBuildProps is true only when every listed key is present, and false whenever loading fails.
 */
package com.melsalor.weather.util;

import java.io.IOException;

public class EmuiUtil {

    public static boolean isEmui() {
        return hasBuildProps("ro.build.hw_emui_api_level");
    }

    private static boolean hasBuildProps(String... props) {
        try {
            final BuildProp prop = BuildProp.load();
            for (String entry : props) {
                if (prop.getProperty(entry) == null) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
