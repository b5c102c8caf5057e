/*
 * Runs the location flow. LocationWeatherLoader asks for LocationService, the test builds that
 * service from the recorded intent and calls onHandleIntent itself, and then a built AMapLocation
 * is fed to LocationResultListener. The city screen is a fake CityManageView that records each
 * callback as a string in a queue. next pumps the main looper and takes those strings in the order
 * they arrive. The tests cover the real client's answer, a known city being stored and selected,
 * and an unknown place.
 */
package com.melsalor.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.citymanage.CityManageView;
import com.melsalor.weather.citymanage.LocationWeatherLoader;
import com.melsalor.weather.manager.WeatherDataTest;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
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

/** Locating the current city: the AMap client, the service's result, and the located city stored and selected. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private HttpServer server;
    private Application app;
    /**
     * isDeleteMode returns this value; only the unknown place test sets it to true.
     */
    private boolean deleteMode;
    /**
     * Callbacks may come from other threads, so a blocking queue carries them to next.
     */
    private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();
    /** The city screen's side of the result. */
    private final CityManageView view = new CityManageView() {
        @Override public void selectCity(String cityId) { seen.add("select " + cityId); }
        @Override public void reloadCities() { seen.add("reload"); }
        // City names are ignored, so they never show up in seen.
        @Override public void setCityName(String cityName) { }
        @Override public boolean isDeleteMode() { return deleteMode; }
        @Override public void exitDeleteMode() { seen.add("exit"); }
        @Override public void removeCity(String message) { seen.add("error " + message); }
    };

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    private String next() throws InterruptedException {
        // Up to 150 rounds, each advancing looper time by 100 ms and waiting up to 100 ms of real
        // time, which is about 15 seconds at most.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String s = seen.poll(100, TimeUnit.MILLISECONDS);
            if (s != null) return s;
        }
        throw new AssertionError("no result");
    }

    /** Starts locating as the job does and hands the service its intent. */
    private LocationService locate() {
        // Results posted through this main-looper handler run only when next idles the looper.
        new LocationWeatherLoader(app, view).startLocation(new Handler(Looper.getMainLooper()));
        // Robolectric records the service start rather than running it, so the intent is taken
        // from that record.
        Intent intent = shadowOf(app).getNextStartedService();
        LocationService service = Robolectric.buildService(LocationService.class, intent).create().get();
        // create does not deliver the intent, so the work is started here by hand.
        service.onHandleIntent(intent);
        return service;
    }

    private static AMapLocation fix(String city, String district, double lat, double lon) {
        // Only city, district and coordinates are set, under the "lbs" provider name.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setCity(city);
        fix.setDistrict(district);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        return fix;
    }

    @Test public void theRealClientsAnswerComesBackAsAnError() throws Exception {
        // With both permissions granted the real AMap client runs, and the test expects its answer
        // to reach removeCity as an error. The println shows the raw message.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        locate();
        String s = next();
        System.out.println("AMAP: " + s);
        assertTrue(s, s.startsWith("error "));
    }

    @Test public void aFixStoresAndSelectsTheLocatedCity() throws Exception {
        // The expected order is select, then reload. The id is the one the server's city list
        // gives for this city and district, and it also becomes the app's location.
        new LocationResultListener(locate()).onLocationChanged(fix("杭州市", "萧山区", 30.18, 120.26));
        assertEquals("select 101210102", next());
        assertEquals("reload", next());
        assertEquals("101210102", WeatherApp.getInstance().getLocation());
    }

    @Test public void anUnknownPlaceOnlyEndsDeleteMode() throws Exception {
        deleteMode = true;
        // A place missing from the city list yields "exit" as the next callback, with no select
        // before it.
        new LocationResultListener(locate()).onLocationChanged(fix("東京都", "新宿区", 35.69, 139.70));
        assertEquals("exit", next());
    }
}
