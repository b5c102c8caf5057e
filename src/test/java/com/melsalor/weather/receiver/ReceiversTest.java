/*
 * Sends boot, locale change and user present as broadcasts and checks which services the receivers
 * started. send delivers the broadcast and idles the main looper so the receivers have run before
 * any assert. started searches Robolectric's record of started services by class, and by action
 * when one is given. The tests cover boot with and without a stored city, a locale switch to
 * Chinese, and unlock both before and after WeatherJobService exists.
 */
package com.melsalor.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.service.StoredCity;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Boot, locale change and user present, each sent as a broadcast to the receivers the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private HttpServer server;
    private Application app;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    private void send(String action) {
        // Robolectric delivers broadcasts through the main looper, and idle runs them before
        // returning.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean started(Class<?> service, String action) {
        // A null action matches any action, so only the class name is compared.
        return shadowOf(app).getAllStartedServices().stream().anyMatch(i ->
                i.getComponent().getClassName().equals(service.getName())
                        && (action == null || action.equals(i.getAction())));
    }

    @Test public void bootStartsTheRefreshAndShowsTheNotification() throws Exception {
        send(Intent.ACTION_BOOT_COMPLETED);
        assertFalse(started(WeatherJobService.class, null));       // nothing before a city is stored

        // StoredCity clears the record of started services when it finishes, so the checks below
        // only see what the second boot started.
        StoredCity city = new StoredCity(app);
        PrefsUtil.putPref(app, "setting_notification_weather", true);
        PrefsUtil.putPref(app, "setting_notification_weather_style", 2);
        send(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(started(WeatherJobService.class, null));
        assertTrue(started(WidgetService.class, "com.melsalor.weather.action.refresh_widget_update"));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // The style 2 pref set above is expected to give the big layout on the notification with
        // id 1.
        assertEquals(R.layout.notification_big_layout, n.bigContentView.getLayoutId());
    }

    @Test public void aLocaleChangeRereadsTheLanguage() {
        // The flag is forced to false first, so a true afterwards can only come from the receiver.
        WeatherApp.isChinese = false;
        // Switching qualifiers changes the locale that the receiver reads when the broadcast
        // arrives.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        send(Intent.ACTION_LOCALE_CHANGED);
        assertTrue(WeatherApp.isChinese);
        assertTrue(started(WeatherJobService.class, null));
    }

    @Test public void unlockingRunsTheRefreshOrStartsTheService() {
        ReflectionHelpers.setStaticField(WeatherJobService.class, "instance", null);   // a new process: none created yet
        // Earlier records are cleared so the next assert only sees what this broadcast started.
        shadowOf(app).clearStartedServices();
        send(Intent.ACTION_USER_PRESENT);
        assertTrue(started(WeatherJobService.class, null));
        // Once an instance exists, the second unlock is checked through location_time having been
        // written within the last minute, not through a started service.
        Robolectric.buildService(WeatherJobService.class).create();
        send(Intent.ACTION_USER_PRESENT);
        assertTrue(System.currentTimeMillis() - (Long) PrefsUtil.getPref(app, "location_time", 0L) < 60000);
    }
}
