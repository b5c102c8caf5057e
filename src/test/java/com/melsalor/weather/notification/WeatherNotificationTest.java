/*
 * Checks the notifications built from the weather that StoredCity fetched and saved for Hangzhou,
 * using the local server that setUp starts. The text in a RemoteViews is read by inflating it into
 * a throwaway FrameLayout. One test creates WeatherJobService once for each combination of style
 * and light preference and inspects its foreground notification, then posts the big light style
 * directly. The other test posts the warning notification and checks its title in Chinese, with
 * and without a level.
 */
package com.melsalor.weather.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.SplashActivity;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.service.StoredCity;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.util.PrefsUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** The weather notification, in the style the settings chose, shows the stored city's weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {
    private HttpServer server;
    private Application app;
    private StoredCity city;
    /**
     * Robolectric's shadow of this manager records each posted notification by its id, and the
     * tests read them back through it.
     */
    private NotificationManager nm;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
        city = new StoredCity(app);
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After public void tearDown() {
        server.stop(0);
    }

    private static String text(RemoteViews views, int id) {
        // apply inflates the layout and replays the recorded setText calls, so the TextView that
        // is found holds the text shown to the user.
        View v = views.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Style 1 is collapsed only, style 2 adds the five days; the light pref true picks the normal colours. */
    @Test public void theJobServicePostsTheChosenStyle() {
        // Each row holds the style pref, the light pref, the expected collapsed layout, and the
        // expected expanded layout, or 0 when there is none.
        Object[][] styles = {
                {1, true, R.layout.notification_normal_layout, 0},
                {1, false, R.layout.notification_normal_light_layout, 0},
                {2, true, R.layout.notification_normal_layout, R.layout.notification_big_layout},
                {2, false, R.layout.notification_normal_light_layout, R.layout.notification_big_light_layout}};
        // The switch is turned on once for all rows; only the style and light prefs change from
        // row to row.
        PrefsUtil.putPref(app, "setting_notification_weather", true);
        for (Object[] s : styles) {
            PrefsUtil.putPref(app, "setting_notification_weather_style", (Integer) s[0]);
            PrefsUtil.putPref(app, "setting_notification_weather_light_style", (Boolean) s[1]);
            // A new service is built for each row. The test expects create alone to have posted
            // the foreground notification that is read next.
            ServiceController<WeatherJobService> job = Robolectric.buildService(WeatherJobService.class).create();
            Notification n = shadowOf(job.get()).getLastForegroundNotification();
            assertEquals(s[2], n.contentView.getLayoutId());
            // A null bigContentView maps to 0, which lets the style 1 rows compare against their
            // 0.
            assertEquals((int) s[3], n.bigContentView == null ? 0 : n.bigContentView.getLayoutId());
            assertEquals(city.info.getTemperature() + "°", text(n.contentView, R.id.notification_normal_temp));
            assertEquals("hangzhou", text(n.contentView, R.id.notification_normal_district));
            assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            // Destroying the service before the next row lets the next create start from a fresh
            // instance.
            job.destroy();
        }
        // Index 2 is the third forecast day, and the expected text is "min°/max°", for example
        // "24°/31°".
        String day2 = city.forecast.getMinTemps().get(2) + "°/" + city.forecast.getMaxTemps().get(2) + "°";
        // fetched on its own, the big light style carries the five days
        new LightBigNotification(app).fetchWeather();
        assertEquals(day2, text(shadowOf(nm).getNotification(1).bigContentView, R.id.notification_forecast_temp_2));
    }

    /** The warning goes out under its own id, with level and type named (neither without a level), and is dismissed by a tap. */
    @Test @Config(qualifiers = "zh") public void aWarningIsPostedApart() {
        // After this call only id 2 holds a notification, as the check on id 1 below shows.
        new NormalNotification(app).showWarning(city.info);
        Notification n = shadowOf(nm).getNotification(2);
        // the stand-in reports a blue rainstorm warning ("2_1") for Hangzhou at its clock
        assertEquals("杭州发布蓝色暴雨预警", shadowOf(n).getContentTitle().toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertNull(shadowOf(nm).getNotification(1));
        // "2" has no '_', so no level can be read from it, and the title falls back to the generic
        // text without level or type.
        city.info.setWarn("2");
        new NormalNotification(app).showWarning(city.info);
        assertEquals("杭州发布气象预警", shadowOf(shadowOf(nm).getNotification(2)).getContentTitle().toString());
    }
}
