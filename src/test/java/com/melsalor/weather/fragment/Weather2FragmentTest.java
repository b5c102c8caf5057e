/*
 * Launches the app cold with the simple theme's activity class and two stored cities, then checks
 * Weather2Activity against the server's data, read back through Screens.query. It covers the title
 * and temperature, the spinning menu icon during a pull, a left swipe to the next city, the
 * forecast sheet, the AQI sheet and the wind tile opening TyphoonActivity. setUp resets
 * WeatherApp's static launch state and grants location, so each test starts as a fresh launch.
 */
package com.melsalor.weather.fragment;

import static com.melsalor.weather.activity.Screens.BEIJING;
import static com.melsalor.weather.activity.Screens.SHANGHAI;
import static com.melsalor.weather.activity.Screens.query;
import static com.melsalor.weather.activity.Screens.text;
import static com.melsalor.weather.activity.Screens.texts;
import static com.melsalor.weather.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.TyphoonActivity;
import com.melsalor.weather.activity.Weather2Activity;
import com.melsalor.weather.app.WeatherApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The simple theme's home (Weather2Activity, Weather2Fragment), chosen in the settings, from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Weather2FragmentTest {
    private HttpServer server;

    @Before public void setUp() throws Exception {
        server = Screens.server();
        // Both static fields would otherwise keep an earlier test's launch and activity choice.
        WeatherApp.isLaunched = false;
        WeatherApp.activityClass = null;
        Screens.grantLocation();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    @Test public void simpleThemeShowsTheWeatherAndDoesTheSameJobs() throws Exception {
        Screens.addCities(BEIJING, "北京", "beijing", SHANGHAI, "上海", "shanghai");
        // Set before launch, so the start goes to the simple home.
        WeatherApp.getInstance().setActivityClass(Weather2Activity.class);
        Weather2Activity home = Screens.launch(Weather2Activity.class);
        until("page of beijing", () -> "beijing".equals(text(home, R.id.main_textview_title)));
        // The realtime field t plus a degree sign, for example 25 becomes 25°.
        String temp = query(BEIJING, "r").getString("t") + "°";
        until("temperature", () -> temp.equals(text(home, R.id.main_textview_temp)));

        // Pull: the menu icon spins; swipe left: the next city.
        View page = home.findViewById(R.id.fragment_container);
        float w = page.getWidth(), h = page.getHeight();
        ImageView menu = (ImageView) home.findViewById(R.id.menu);
        // Drags down from 20% to 95% of the page over 400 ms; the check runs during the gesture,
        // while the menu shows the loading drawable.
        Screens.swipe(home, w / 2, h * 0.2f, w / 2, h * 0.95f, 400,
                () -> assertEquals(R.drawable.loading_routation, shadowOf(menu.getDrawable()).getCreatedFromResId()));
        // After 2.1 seconds the refresh has ended and the normal icon is back.
        Screens.run(2100);
        assertEquals(R.drawable.ic_more, shadowOf(menu.getDrawable()).getCreatedFromResId());
        // A right-to-left drag from 90% to 10% moves to the next city.
        Screens.swipe(home, w * 0.9f, h / 2, w * 0.1f, h / 2, 100);
        until("next city", () -> "shanghai".equals(text(home, R.id.main_textview_title)));

        // The forecast sheet, the AQI sheet, the wind map.
        JSONObject days = query(SHANGHAI, "f");
        until("forecast of shanghai", () -> texts(home.findViewById(R.id.forecast_view)).size() > 1);
        Screens.run(500);
        home.findViewById(R.id.forecast_more_text).performClick();
        Screens.run(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView rows = (RecyclerView) sheet.findViewById(R.id.bottom_sheet_forecast_recyclerview);
        // The first row's text is the format string filled with the first high and the first low.
        assertEquals(String.format(home.getString(R.string.weather_detail_forecast_temp),
                days.getJSONArray("ht").get(0), days.getJSONArray("lt").get(0)),
                text(rows.getChildAt(0), R.id.bottom_sheet_forecast_item_temp_tv));

        ViewGroup tiles = (ViewGroup) home.findViewById(R.id.weatherinfos_view);
        // Tile 0 opens the AQI sheet inside the same dialog as the forecast; tile 1 opens the wind
        // map.
        tiles.getChildAt(0).findViewById(R.id.weather_info_left).performClick();
        String pm10 = query(SHANGHAI, "aqi").getString("pm10");
        until("AQI sheet", () -> sheet.findViewById(R.id.bottom_sheet_aqi_container) != null
                && texts(sheet.findViewById(R.id.bottom_sheet_aqi_container)).contains(pm10));

        tiles.getChildAt(1).findViewById(R.id.weather_info_left).performClick();
        Screens.next(TyphoonActivity.class);
    }
}
