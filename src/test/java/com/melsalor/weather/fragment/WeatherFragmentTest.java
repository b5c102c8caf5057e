/*
 * Tests the normal theme's weather page in MainActivity, launched cold against a local HTTP
 * server, with expected values read from the server's data through Screens.query. Most tests first
 * store cities and wait for the first city's page through open(). They then check the realtime
 * scene and its drawing thread, the forecast, hourly and tile views, the state with no city, pull
 * and swipe gestures, the detail sheets, forecast row recycling and the wind map. One test drives
 * ForecastDetailRecyclerAdapter directly with built data instead of a launched page.
 */
package com.melsalor.weather.fragment;

import static com.melsalor.weather.activity.Screens.BEIJING;
import static com.melsalor.weather.activity.Screens.HANGZHOU;
import static com.melsalor.weather.activity.Screens.SHANGHAI;
import static com.melsalor.weather.activity.Screens.query;
import static com.melsalor.weather.activity.Screens.text;
import static com.melsalor.weather.activity.Screens.texts;
import static com.melsalor.weather.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.ResourceIds;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.TyphoonActivity;
import com.melsalor.weather.adapter.ForecastDetailRecyclerAdapter;
import com.melsalor.weather.anim.WeatherAnimView;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.customview.CustomBottomSheetDialog;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.WeatherUtil;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The weather page of the normal theme (MainActivity, WeatherFragment), reached from the start as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherFragmentTest {
    private HttpServer server;

    @Before public void setUp() throws Exception {
        server = Screens.server();
        WeatherApp.isLaunched = false;
        WeatherApp.activityClass = null;
        Screens.grantLocation();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /** Stores the cities, starts the app and waits for the first city's page. */
    private MainActivity open(String... cities) throws Exception {
        Screens.addCities(cities);
        MainActivity home = Screens.launch(MainActivity.class);
        until("page of " + cities[2], () -> cities[2].equals(text(home, R.id.weather_city_tv)));
        JSONObject real = query(cities[0], "r");
        // optString gives an empty string when t is absent, so the wait is then for a bare degree
        // sign.
        until("temperature", () -> (real.optString("t") + "°").equals(text(home, R.id.weather_temp_tv)));
        return home;
    }

    /**
     * The resource id the ImageView's drawable was created from, so icons compare as ids.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test public void pageShowsTheCitysWeather() throws Exception {
        MainActivity home = open(HANGZHOU, "杭州", "hangzhou");
        JSONObject real = query(HANGZHOU, "r");
        JSONObject hours = query(HANGZHOU, "h").getJSONArray("list").getJSONObject(0);
        JSONObject days = query(HANGZHOU, "f");

        // The realtime card: the scene the weather code names (rain), the warning card.
        ViewGroup card = (ViewGroup) home.findViewById(R.id.weather_fragment_real_view);
        // The weather code picks a field of ResourceIds: code c gives weather_class_c. That string
        // resource holds the class name expected for the card's first child.
        String scene = home.getString(ResourceIds.class.getField("weather_class_" + real.getString("w")).getInt(null));
        until("rain scene", () -> card.getChildAt(0).getClass().getName().equals(scene));
        until("warning card", () -> home.findViewById(R.id.alerm_layout).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.weather_warn_2), text(home, R.id.alerm_level_tv));
        // Its rain draws in one loop, also when the surface goes and comes back at once.
        WeatherAnimView rain = (WeatherAnimView) home.findViewById(R.id.weather_real_anim_view);
        // Create, destroy and create in quick succession. After a short sleep, every thread with
        // WeatherAnimView.run on its stack is counted, and exactly one is expected.
        rain.surfaceCreated(rain.getHolder());
        rain.surfaceDestroyed(rain.getHolder());
        rain.surfaceCreated(rain.getHolder());
        Thread.sleep(100);
        long loops = Thread.getAllStackTraces().values().stream().filter(s -> Arrays.stream(s).anyMatch(f ->
                f.getClassName().equals(WeatherAnimView.class.getName()) && f.getMethodName().equals("run"))).count();
        // Stopped before the assertion, so the drawing thread does not outlive a failing check.
        rain.surfaceDestroyed(rain.getHolder());
        assertEquals(1, loops);

        // The forecast, the hourly strip, the index tiles.
        String tomorrow = home.getString(WeatherUtil.getWeatherId(days.getJSONArray("dWL").getString(1)));
        until("forecast", () -> texts(home.findViewById(R.id.forecast_weather_text_layout)).subList(1, 2).contains(tomorrow));
        assertEquals(hours.getString("t") + "°", texts(home.findViewById(R.id.hour_temp_layout)).get(0));
        until("AQI tile", () -> texts(home.findViewById(R.id.weatherinfos_view)).contains(real.optString("a")));
    }

    @Test public void withNoCityTheAddCityButtonOpensTheSearch() throws Exception {
        MainActivity home = Screens.launch(MainActivity.class);
        // The extra defaults to true when absent, so only an explicit false passes.
        assertTrue(!home.getIntent().getBooleanExtra("has_data", true));
        until("add-city button", () -> home.findViewById(R.id.add_city_fab).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.add_city_fab).performClick();
        Screens.run(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("SearchCityFragment").isAdded());
    }

    @Test public void pullRefreshesAndSwipesMoveBetweenCities() throws Exception {
        MainActivity home = open(BEIJING, "北京", "beijing", SHANGHAI, "上海", "shanghai");
        View page = home.findViewById(R.id.fragment_container);
        float w = page.getWidth(), h = page.getHeight();

        ImageView fab = (ImageView) home.findViewById(R.id.fab_menu);
        assertEquals(R.drawable.ic_more, icon(fab));
        Screens.swipe(home, w / 2, h * 0.2f, w / 2, h * 0.95f, 400,         // pull the page down: the button spins
                () -> assertEquals(R.drawable.loading_routation, icon(fab)));
        Screens.run(2100);
        assertEquals(R.drawable.ic_more, icon(fab));
        // The refresh left beijing's temperature as the server gives it.
        assertEquals(query(BEIJING, "r").getString("t") + "°", text(home, R.id.weather_temp_tv));

        Screens.swipe(home, w * 0.9f, h / 2, w * 0.1f, h / 2, 100);        // left: the next city
        until("next city", () -> "shanghai".equals(text(home, R.id.weather_city_tv)));
        String temp = query(SHANGHAI, "r").getString("t") + "°";
        until("its temperature", () -> temp.equals(text(home, R.id.weather_temp_tv)));
        Screens.swipe(home, w * 0.1f, h / 2, w * 0.9f, h / 2, 100);        // right: back
        until("previous city", () -> "beijing".equals(text(home, R.id.weather_city_tv)));
    }

    @Test public void detailSheets() throws Exception {
        MainActivity home = open(HANGZHOU, "杭州", "hangzhou");
        JSONObject days = query(HANGZHOU, "f");
        JSONArray hours = query(HANGZHOU, "h").getJSONArray("list");

        // The sheet object is fetched once. The hourly, AQI and warning clicks below are expected
        // to change its content, so later lookups search the same dialog.
        home.findViewById(R.id.forecast_more_text).performClick();
        Screens.run(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.bottom_sheet_forecast_recyclerview);
        // One row per daily high.
        assertEquals(days.getJSONArray("ht").length(), rows.getAdapter().getItemCount());
        assertEquals(String.format(home.getString(R.string.weather_detail_forecast_temp),
                days.getJSONArray("ht").get(0), days.getJSONArray("lt").get(0)),
                text(rows.getChildAt(0), R.id.bottom_sheet_forecast_item_temp_tv));

        home.findViewById(R.id.hour_more_layout).performClick();
        Screens.run(500);
        rows = (RecyclerView) sheet.findViewById(R.id.bottom_sheet_hour_recyclerview);
        assertEquals(hours.length(), rows.getAdapter().getItemCount());
        assertEquals(hours.getJSONObject(0).getString("t") + "°", text(rows.getChildAt(0), R.id.bottom_sheet_hour_item_temp_tv));

        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.weatherinfos_view);
        tiles.getChildAt(0).findViewById(R.id.weather_info_left).performClick();      // AQI
        JSONObject aqi = query(HANGZHOU, "aqi");
        until("AQI sheet", () -> sheet.findViewById(R.id.bottom_sheet_aqi_container) != null
                && texts(sheet.findViewById(R.id.bottom_sheet_aqi_container)).contains(aqi.optString("pm10")));

        home.findViewById(R.id.alerm_layout).performClick();                           // the warning card
        // The first warning's message; the sheet's texts are joined so a message split across
        // views still matches.
        String warning = query(HANGZHOU, "w").getJSONArray("list").getJSONObject(0).getString("warnMsg");
        until("warning sheet", () -> sheet.findViewById(R.id.bottom_sheet_warn_container) != null
                && String.join("", texts(sheet.findViewById(R.id.bottom_sheet_warn_container))).contains(warning));

        // A sheet whose fade ends above clear closes too (the page's own sheet may be shown again by a late update).
        CustomBottomSheetDialog fade = new CustomBottomSheetDialog(home, R.style.CustomDialog);
        // An opaque black background with an alpha fade from 20 to 255; one second lets the fade
        // end above clear before dismiss.
        fade.setBackground(new ColorDrawable(0xff000000));
        fade.setAlphaValues(new int[]{20, 255});
        fade.show();
        Screens.run(1000);
        fade.dismiss();
        Screens.run(500);
        assertFalse(fade.isShowing());
    }

    /**
     * Builds a day's sun info; empty strings stand for no sunrise or sunset.
     */
    private static DailySunInfo sun(String rise, String set) {
        DailySunInfo d = new DailySunInfo();
        d.setSunrise(rise);
        d.setSunset(set);
        return d;
    }

    /** A forecast sheet row the list recycles: bound to a dated day without sunrise, then to the last day, undated, whose high is empty. */
    @SuppressWarnings("unchecked")
    @Test public void recycledForecastRowShowsOnlyItsOwnDay() {
        // Day 0 has a date, a holiday, a high of 30 and empty sun times. Day 1 has no date or
        // holiday, an empty high, a low of 21 and sun times. Binding one holder to day 0 and then
        // day 1 must leave nothing of day 0: the sun text shows 05:00, the week and holiday read
        // empty, and the temperature holds 21.
        Context c = RuntimeEnvironment.getApplication();
        ForecastData d = new ForecastData();
        d.setDayWeathers(Arrays.asList("00", "01"));
        d.setNightWeathers(Arrays.asList("00", "01"));
        d.setDayWinds(Arrays.asList("0", "0"));
        d.setNightWinds(Arrays.asList("0", "0"));
        d.setDayWindSpeeds(Arrays.asList("0", "0"));
        d.setNightWindSpeeds(Arrays.asList("0", "0"));
        d.setDayTemps(Arrays.asList("30", ""));
        d.setNightTemps(Arrays.asList("22", "21"));
        d.setDates(Arrays.asList("20240706", ""));
        d.setHolidays(Arrays.asList("小暑", ""));
        d.setSunInfos(Arrays.asList(sun("", ""), sun("05:00", "19:30")));
        RecyclerView.Adapter adapter = new ForecastDetailRecyclerAdapter(c, d);
        // A detached FrameLayout serves as parent; view type 0.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(c), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.bottom_sheet_forecast_item_sunss_tv).getVisibility());
        assertTrue(text(row.itemView, R.id.bottom_sheet_forecast_item_sunss_tv).contains("05:00"));
        assertEquals("", text(row.itemView, R.id.bottom_sheet_forecast_item_week_tv));
        assertEquals("", text(row.itemView, R.id.bottom_sheet_forecast_item_holiday_tv));
        assertTrue(text(row.itemView, R.id.bottom_sheet_forecast_item_temp_tv).contains("21"));
    }

    @Test public void windTileOpensTheWindMap() throws Exception {
        MainActivity home = open(BEIJING, "北京", "beijing");
        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.weatherinfos_view);
        until("tiles", () -> tiles.getChildCount() > 1);
        tiles.getChildAt(1).findViewById(R.id.weather_info_left).performClick();      // the wind tile
        // The wind tile's click starts TyphoonActivity, whose WebView is expected to have loaded
        // the wind map page.
        TyphoonActivity map = Screens.next(TyphoonActivity.class);
        WebView web = (WebView) map.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://earth.nullschool.net/"));
        // An http download link from the map goes to a viewer.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/wind.png", "", "", "image/png", 1);
        Intent viewer = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://127.0.0.1/wind.png", viewer.getDataString());
    }
}
