/*
 * Checks how WeatherUtil maps weather, wind and error codes to string and drawable resources, and
 * how it bands AQI values into a label and a colour, under Chinese resources on a plain
 * Application.
 */
package com.melsalor.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melsalor.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The qualifier "zh" loads the Chinese strings the asserts compare against, and Application.class
 * takes the place of the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "zh")
public class WeatherUtilTest {

    /** The views and widgets turn the server's codes into text and icons through the pinned ResourceIds. */
    @Test
    public void codesResolveToTextAndIcon() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The padded " 07 " still resolves, so spaces around a code are accepted.
        assertEquals("小雨", ctx.getString(WeatherUtil.getWeatherId(" 07 ")));
        assertEquals(R.drawable.ic_07, WeatherUtil.getWeatherIcon("07", ctx));
        // A code with an n suffix maps to its own drawable, separate from the plain code.
        assertEquals(R.drawable.ic_00n, WeatherUtil.getWeatherIcon("00n", ctx));
        assertNotNull(ctx.getDrawable(WeatherUtil.getWeatherIcon("14", ctx)));
        assertEquals("东北风", ctx.getString(WeatherUtil.getWindResId("1")));
        assertEquals("3-4级", ctx.getString(WeatherUtil.getWindsResId("1")));
        assertEquals("没有找到这个城市", WeatherUtil.getErrorMessage(ctx, 1));
        try {
            WeatherUtil.getWeatherId("77");
            fail("an unknown code must throw, so the callers keep their default");
        } catch (NoSuchFieldException expected) {
        }
    }

    /** The AQI tile's label and colour follow the bands; empty or bad input gives no label. */
    @Test
    public void aqiBands() {
        Context ctx = RuntimeEnvironment.getApplication();
        // 50 and 51 fall on either side of the first band edge, as 300 and 301 do for the last two
        // bands; index 0 holds the label and index 1 the colour resource id as a string.
        assertEquals("优", WeatherUtil.getAqiInfo("50", ctx)[0]);
        assertEquals("良", WeatherUtil.getAqiInfo("51", ctx)[0]);
        assertEquals(String.valueOf(R.color.weather_aqi_4_color), WeatherUtil.getAqiInfo("300", ctx)[1]);
        assertEquals("严重污染", WeatherUtil.getAqiInfo("301", ctx)[0]);
        assertEquals("", WeatherUtil.getAqiInfo("n/a", ctx)[0]);
    }
}
