package com.melsalor.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsalor.weather.citymanage.CitySearchPresenter;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.view.CityListView;
import com.melsalor.weather.weatherview.RealInfoWeatherView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: what the screen tests share. The stand-in server, cities stored as the user adds them, and the
 * system's part: the loop and clock turning while the app's workers and the server run, the services the app
 * starts, the activities it opens, a finger on the screen.
 */
public final class Screens {
    public static final String BEIJING = "101010100", SHANGHAI = "101020100", HANGZHOU = "101210101";

    /** An activity to host the add-city presenter, as the search screen's activity does. */
    public static class Host extends BaseActivity {
        @Override public int getContainerId() { return android.R.id.content; }
    }

    private Screens() {
    }

    /** The stand-in server (fixed clock: 2024-07-06 10:00 in China), weather.server.url pointed at it. */
    public static HttpServer server() throws Exception {
        freeWeatherLock();
        UpdateManager.getInstance().clearCache();
        return WeatherDataTest.startServer();
    }

    /**
     * RealInfoWeatherView's permit is static: a test that ended mid-fade leaves it taken, and the
     * next page would wait on it for ever. Each test starts with it free.
     */
    public static void freeWeatherLock() throws Exception {
        Field f = RealInfoWeatherView.class.getDeclaredField("weatherLoadLock");
        f.setAccessible(true);
        Semaphore lock = (Semaphore) f.get(null);
        lock.drainPermits();
        lock.release();
    }

    /** The stand-in server's answer for a city and module. */
    public static JSONObject query(String cid, String module) throws Exception {
        URL url = new URL(System.getProperty("weather.server.url") + "action?cid=" + cid + "&m=" + module);
        return new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Adds the cities (id, name, English name, ...) through the add-city presenter; the first becomes the location. */
    public static void addCities(String... cities) throws Exception {
        final BlockingQueue<String> opened = new LinkedBlockingQueue<>();
        CityListView view = new CityListView() {
            @Override public void showDistricts(List list) { }
            @Override public void showProvinces(List list) { }
            @Override public void showCities(List list) { }
            @Override public void setTitleText(String text) { }
            @Override public void showLoading() { }
            @Override public void showToast(String message) { }
            @Override public void dismissDialog() { }
            @Override public void openFragment(String cid) { opened.add(cid); }
            @Override public void showError(String message) { opened.add("error " + message); }
            @Override public void hideLoading() { }
        };
        CitySearchPresenter presenter = new CitySearchPresenter(Robolectric.buildActivity(Host.class).get(), view);
        for (int i = 0; i < cities.length; i += 3) {
            presenter.saveCity(cities[i], cities[i + 1], cities[i + 2]);
            String cid = null;
            for (long end = System.currentTimeMillis() + 20000; cid == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                cid = opened.poll(50, TimeUnit.MILLISECONDS);
            }
            assertEquals(cities[i], cid);
        }
        UpdateManager.getInstance().clearCache();
    }

    /** The user has allowed location. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Turns the main loop and its clock for ms, while the workers and the server run. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Turns the loop until cond holds (at most 20 s). */
    public static void until(String what, BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) run(50);
        assertTrue(what, cond.getAsBoolean());
    }

    /**
     * As the system: turns the loop, runs the services the app starts, and brings up the next activity the app
     * opens (at most 30 s).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService((Class<? extends Service>) Class.forName(s.getComponent().getClassName()), s)
                        .create().startCommand(0, 1);
            }
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                assertEquals(expected.getName(), intent.getComponent().getClassName());
                return Robolectric.buildActivity(expected, intent).setup().get();
            }
            run(100);
        }
        throw new AssertionError("no activity opened");
    }

    /** The home screen as the user gets it: the launcher's activity, then whatever it opens. */
    public static <T extends Activity> T launch(Class<T> home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return next(home);
    }

    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        return ((TextView) v).getText().toString();
    }

    /** Every text shown under v, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A finger from (x0, y0) to (x1, y1) over ms, in steps, then up. */
    public static void swipe(Activity a, float x0, float y0, float x1, float y1, long ms) {
        swipe(a, x0, y0, x1, y1, ms, () -> { });
    }

    /** The same, with a look at the screen while the finger is still down (the loop has not turned since). */
    public static void swipe(Activity a, float x0, float y0, float x1, float y1, long ms, Runnable beforeLift) {
        long down = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(down, down + ms * i / 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        beforeLift.run();
        a.dispatchTouchEvent(MotionEvent.obtain(down, down + ms, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }
}
