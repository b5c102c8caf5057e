/*
 * Runs WeatherService and UpdateService under Robolectric, with the HTTP server from
 * WeatherDataTest.startServer opened before each test and stopped after it. One test binds to
 * WeatherService and sends it location broadcasts. One starts it and checks that a screen-on
 * broadcast starts the widget clock service. One runs UpdateService once and then reads the
 * UpdateManager cache.
 */
package com.melsalor.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.util.PrefStore;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** WeatherService (bound: location broadcasts; started: screen events) and UpdateService (all stored cities). */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    private HttpServer server;
    private Application app;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges, so the next test's setUp
        // opens a fresh one.
        server.stop(0);
    }

    /**
     * Builds the one-entry list sent as the "locList" extra, keyed City, District, longitude and
     * latitude; ArrayList and HashMap are Serializable, so putExtra can carry the list.
     */
    private static ArrayList<HashMap<String, String>> place(String city, String district, String lon, String lat) {
        HashMap<String, String> loc = new HashMap<>();
        loc.put("City", city);
        loc.put("District", district);
        loc.put("longitude", lon);
        loc.put("latitude", lat);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(loc);
        return list;
    }

    @Test public void aBoundClientHearsTheLocatedCity() throws Exception {
        ServiceController<WeatherService> controller = Robolectric.buildService(WeatherService.class).create();
        // onBind is called directly instead of through bindService, and its result is cast to
        // WeatherBinder to reach the service and set the callback.
        WeatherBinder binder = (WeatherBinder) controller.get().onBind(new Intent(app, WeatherService.class));
        // The callback may run on another thread, so results go through a blocking queue; poll
        // returns null after ten seconds, which fails the assertEquals instead of hanging the
        // test.
        BlockingQueue<String> located = new LinkedBlockingQueue<>();
        binder.getService().setCallback((cityId, district) -> located.add(cityId + " " + district));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        broadcasts.sendBroadcastSync(new Intent("com.melsalor.weather.loc").putExtra("locList", place("杭州市", "萧山区", "120.26", "30.18")));
        assertEquals("101210102 萧山区", located.poll(10, TimeUnit.SECONDS));
        // With no city or district the callback still fires, and string concatenation turns the
        // two nulls into "null null".
        broadcasts.sendBroadcastSync(new Intent("com.melsalor.weather.loc").putExtra("locList", place(null, null, "0", "0")));
        assertEquals("null null", located.poll(10, TimeUnit.SECONDS));
        controller.destroy();
    }

    /** Started, the service runs in the foreground under a valid id. */
    @Test public void theScreenComingOnRedrawsTheWidgetClock() {
        // Stored first because the assertion below expects the screen-on handling to start the
        // class named under widget_service_name in the "init" store.
        new PrefStore(app, "init").putString("widget_service_name", NewWidgetWeatherService.class.getName());
        WeatherService service = Robolectric.buildService(WeatherService.class).create().startCommand(0, 1).get();
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Idling the main looper delivers the screen-on broadcast to the service before the
        // started-service queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent clock = shadowOf(app).getNextStartedService();
        assertEquals(NewWidgetWeatherService.class.getName(), clock.getComponent().getClassName());
        assertEquals("com.melsalor.weateht.widget.reg.time", clock.getAction());
    }

    @Test public void updateServiceRefreshesTheStoredCitiesAndTheLocation() throws Exception {
        new StoredCity(app);
        // Clearing the cache first means the checks below can only pass on entries written by this
        // run of UpdateService.
        UpdateManager.getInstance().clearCache();
        Intent intent = new Intent(app, UpdateService.class);
        // onHandleIntent is called directly on the created service, so the whole refresh runs
        // synchronously on the test thread.
        Robolectric.buildService(UpdateService.class, intent).create().get().onHandleIntent(intent);
        for (int type : new int[]{0, 2, 3, 1, 4}) {
            assertNotNull(UpdateManager.getInstance().getCached(StoredCity.HANGZHOU, type));
        }
    }
}
