package com.melsalor.weather.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsUtilTest {

    /** The settings and the readers meet in PrefsUtil: each type comes back as it was put, else the default. */
    @Test
    public void prefsKeepTheirTypeAndFallBackToDefault() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(true, PrefsUtil.getPref(ctx, "setting_location", true));
        PrefsUtil.putPref(ctx, "setting_location", false);
        PrefsUtil.putPref(ctx, "setting_notification_weather_style", 2);
        PrefsUtil.putPref(ctx, "location", "101010100");
        assertEquals(false, PrefsUtil.getPref(ctx, "setting_location", true));
        assertEquals(2, PrefsUtil.getPref(ctx, "setting_notification_weather_style", 0));
        assertEquals("101010100", PrefsUtil.getPref(ctx, "location", ""));
    }
}
