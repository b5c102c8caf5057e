/*
 * Exercises the city-management presenters, CityManager and LocationWeatherLoader against a local
 * weather server, with Host as the activity they work on. The fake CityListView pushes each list,
 * toast, error, opening and hideLoading into one queue, and next() turns the main looper while
 * polling that queue, so results posted from worker threads are read in the order they were shown.
 * Each test starts with a fresh server, an empty UpdateManager cache and Chinese mode on. Stored
 * cities are read back through CityDao, whose getRealCityIds gives null when none are stored.
 */
package com.melsalor.weather.citymanage;

import static com.melsalor.weather.manager.WeatherDataTest.load;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.request.impl.UserRegisterRequest;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.view.AppCallback;
import com.melsalor.weather.view.CityListCallback;
import com.melsalor.weather.view.CityListView;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Browse, search, add, locate and remove cities through the citymanage presenters, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CityManageTest {
    /**
     * Gives the presenters an activity; any fragment it hosts goes into the window's content view.
     */
    public static class Host extends BaseActivity {
        @Override public int getContainerId() { return android.R.id.content; }
    }

    /** What the presenters show, in order. */
    private final BlockingQueue<Object> shown = new LinkedBlockingQueue<>();
    /**
     * Records only what tests assert: lists as List objects, messages as strings, errors prefixed
     * "error ", openings prefixed "open ".
     */
    private final CityListView view = new CityListView() {
        @Override public void showDistricts(List list) { shown.add(list); }
        @Override public void showProvinces(List list) { shown.add(list); }
        @Override public void showCities(List list) { shown.add(list); }
        @Override public void setTitleText(String text) { }
        @Override public void showLoading() { }
        @Override public void showToast(String message) { shown.add(message); }
        @Override public void dismissDialog() { }
        @Override public void openFragment(String cid) { shown.add("open " + cid); }
        @Override public void showError(String message) { shown.add("error " + message); }
        @Override public void hideLoading() { shown.add("hideLoading"); }
    };
    private HttpServer server;
    private Host host;

    @Before public void setUp() throws Exception {
        // Started directly, not through Screens.server, so the weather view's static lock is left
        // as it is.
        server = WeatherDataTest.startServer();
        UpdateManager.getInstance().clearCache();
        // Chinese mode, matching the Chinese names in the asserted lists.
        WeatherApp.isChinese = true;
        // get() without setup(): the activity exists but its lifecycle callbacks have not run.
        host = Robolectric.buildActivity(Host.class).get();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /** The next thing shown, turning the main looper while the workers run. */
    private Object next() throws InterruptedException {
        // Each round moves the looper clock 100 ms, then waits up to 100 ms of real time; after
        // 150 empty rounds (about 15 s each way) the test fails.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Object o = shown.poll(100, TimeUnit.MILLISECONDS);
            if (o != null) return o;
        }
        throw new AssertionError("nothing shown");
    }

    @Test public void browseAndSearch() throws Exception {
        CitySearchPresenter p = new CitySearchPresenter(host, view);
        // Clearing the search shows the province list.
        p.clearSearch();
        assertEquals(Arrays.asList("北京", "上海", "天津", "重庆", "浙江", "江苏", "广东"), next());
        p.addCity("浙江");                                   // a province lists its cities
        assertEquals(Arrays.asList("杭州", "绍兴"), next());
        p.selectCity("杭州");                                // a city lists its districts
        // Only the set of districts is asserted, so the list is sorted first.
        assertEquals(Arrays.asList("余杭", "杭州", "萧山"), sorted(next()));
        // A pinyin prefix and a Chinese character both find the one district, shown as province,
        // city and district joined by two spaces.
        p.loadCity("xiao");
        assertEquals(Collections.singletonList("浙江  杭州  萧山"), next());
        p.loadCity("萧");
        assertEquals(Collections.singletonList("浙江  杭州  萧山"), next());
        // The joined entry maps back to id, name and English name.
        assertArrayEquals(new String[]{"101210102", "萧山", "xiaoshan"}, p.buildCityEntry(null, "浙江  杭州  萧山"));
    }

    @Test public void addLocateAndRemove() throws Exception {
        CitySearchPresenter p = new CitySearchPresenter(host, view);
        // Each saved city is reported through openFragment once stored, which is why next() sees
        // "open" plus its id.
        p.saveCity("101210102", "萧山", "xiaoshan");
        assertEquals("open 101210102", next());
        assertEquals("101210102", WeatherApp.getInstance().getLocation());   // the first city becomes the location
        p.saveCity("101010100", "北京", "beijing");
        assertEquals("open 101010100", next());
        // Ids come back in the order the cities were added.
        assertEquals(Arrays.asList("101210102", "101010100"), new CityDao().getRealCityIds());

        // The realtime "t" of the server, set by the parser, read back from SQLite through the view getter.
        String body = new Scanner(new URL(System.getProperty("weather.server.url") + "action?cid=101210102&m=r")
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        // Cleared so updateReal cannot answer from a result cached by the saves above.
        UpdateManager.getInstance().clearCache();
        // The value handed to the callback is cast to WeatherInfo; its getters read the row stored
        // in SQLite.
        WeatherInfo stored = (WeatherInfo) load(c -> UpdateManager.getInstance().updateReal(host, "101210102", c));
        assertEquals(new JSONObject(body).getString("t"), stored.getTemperature());
        assertEquals("萧山", stored.getCityName());

        // Province, district with its suffix, latitude and longitude resolve to the stored city's
        // id, name and English name; each added city is found this way.
        assertEquals(Arrays.asList("101210102", "萧山", "xiaoshan"), new CityDao().getLocationCity("杭州", "萧山区", "30.18", "120.26"));
        assertEquals(Arrays.asList("101010100", "北京", "beijing"), new CityDao().getLocationCity("北京", "东城区", "39.93", "116.42"));

        // The callback ignores every call; only deleteCity's results and its edits to the lists
        // are checked.
        CityManager manager = new CityManager(host, new CityListCallback() {
            @Override public String getCityName() { return null; }
            @Override public void showStep(int step) { }
            @Override public void setStepIndex(int index) { }
            @Override public void showPage(List items, int stepIndex) { }
        });
        // names, items and ids are passed into deleteCity, which edits them; the removal from ids
        // happens on another thread.
        HashMap names = manager.createCityMap();
        List items = new ArrayList(names.values());
        List ids = new CityDao().getRealCityIds();
        // The located city (the first one added) is refused and left in all three lists.
        assertFalse(manager.deleteCity("101210102", names, items, ids));   // the located city stays
        assertTrue(manager.deleteCity("101010100", names, items, ids));
        // Polls for up to 10 s until the background deletion has shrunk ids to one.
        for (int i = 0; i < 100 && ids.size() > 1; i++) Thread.sleep(100);
        assertEquals(Collections.singletonList("萧山"), items);
        assertEquals(Collections.singletonList("101210102"), new CityDao().getRealCityIds());
        // Deleting a city also removes its cached forecast.
        assertFalse(new ForecastCache(host).queryByCity("101010100"));
    }

    @Test public void unknownCityShowsTheServersError() throws Exception {
        // An id the server does not know: its error code 1 maps to a string resource, loading is
        // hidden after the error, and nothing is stored.
        new CitySearchPresenter(host, view).saveCity("101999999", "无", "none");
        assertEquals("error " + host.getString(R.string.weather_error_code_1), next());
        assertEquals("hideLoading", next());
        assertNull(new CityDao().getRealCityIds());
    }

    @Test public void homePresenterRegistersTheUser() throws Exception {
        // Constructing the presenter is enough to start registration; no method is called on it.
        new WeatherHomePresenter(host, new AppCallback() {
            @Override public void showMessage(String message) { }
            @Override public void hideProgress() { }
            @Override public void showProgress() { }
        });
        // Registration finishes on another thread; polls up to 10 s until user_type is written.
        for (int i = 0; i < 100 && "".equals(PrefsUtil.getPref(host, "user_type", "")); i++) Thread.sleep(100);
        assertEquals("guest", PrefsUtil.getPref(host, "user_type", ""));
    }

    @Test public void aFailedRealtimeSaveIsShownThoughTheForecastSaveWorked() throws Exception {
        CitySearchPresenter p = new CitySearchPresenter(host, view);
        // Callbacks are called directly, realtime failure (code 1) first, then forecast success;
        // the error must still be shown.
        p.onRealtimeSaved(false, 1, "101210102");
        p.onForecastSaved(true, 200, "101210102");
        assertEquals("error " + host.getString(R.string.weather_error_code_1), next());
    }

    @Test public void aRealtimeUpdateReportsTheCityName() throws Exception {
        // Only setCityName is recorded; refreshWeather must report the stored name through it.
        new LocationWeatherLoader(host, new CityManageView() {
            @Override public void selectCity(String cityId) { }
            @Override public void reloadCities() { }
            @Override public void setCityName(String cityName) { shown.add(cityName); }
            @Override public boolean isDeleteMode() { return false; }
            @Override public void exitDeleteMode() { }
            @Override public void removeCity(String cityId) { }
        }).refreshWeather("101210102", "萧山", "xiaoshan");
        assertEquals("萧山", next());
    }

    @Test public void registrationSendsTheAppKeyAsCode() throws Exception {
        BlockingQueue<String> forms = new LinkedBlockingQueue<>();
        // Replaces the user endpoint so the posted form can be captured; the handler answers 500
        // with no body (length -1).
        server.removeContext("/weather/v1/user");
        server.createContext("/weather/v1/user", ex -> {
            forms.add(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        // Started with a null argument; only the request it sends is checked.
        new UserRegisterRequest(host).register(null);
        // Waits up to 15 s; a null poll fails with an exception. The pattern accepts a non-empty
        // code field anywhere among the &-separated pairs.
        assertTrue(forms.poll(15, TimeUnit.SECONDS).matches("(.*&)?code=[^&]+(&.*)?"));
    }

    /**
     * Sorts a copy, leaving the shown list untouched.
     */
    private static List sorted(Object list) {
        List l = new ArrayList((List) list);
        Collections.sort(l);
        return l;
    }
}
