/*
 * Builds each block below the weather header in a plain AppCompatActivity, fills it with hand-made
 * model objects, lets the main looper run and checks the rendered text. A proxy implementing
 * WeatherView records each call as the method name plus its first argument, so clicks on a block
 * can be checked against the calls list. The warning sheet test uses the Host subclass of
 * BaseActivity instead.
 */
package com.melsalor.weather.weatherview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.WarnItem;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.HourData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.WeatherView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The blocks under the weather header, fed with model objects as the presenter feeds them. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageViewsTest {

    private AppCompatActivity activity;
    /** What the views told the page: method name and first argument. */
    private final List<String> calls = new ArrayList<>();
    private WeatherView page;

    @Before
    public void setUp() throws Exception {
        // Called first so each test starts with the lock in Screens freed.
        Screens.freeWeatherLock();
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.day);
        activity = c.setup().get();
        page = (WeatherView) Proxy.newProxyInstance(WeatherView.class.getClassLoader(),
                new Class[]{WeatherView.class}, (proxy, m, args) -> {
                    // Returning null suits the void methods these views call; the first argument
                    // is appended only when the method has any.
                    calls.add(m.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
    }

    /**
     * Sets the view as the activity content and runs pending main-looper work, so layout and
     * posted updates finish before the checks.
     */
    private <T extends View> T show(T view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Reads the text of the child at the given index inside the container with the given id.
     */
    private String text(View parent, int id, int child) {
        return ((TextView) ((ViewGroup) parent.findViewById(id)).getChildAt(child)).getText().toString();
    }

    private String weather(String code) throws Exception {
        return activity.getString(WeatherUtil.getWeatherId(code));
    }

    private static ForecastData forecast() {
        ForecastData data = new ForecastData();
        // Day and night agree on the first day, so it reads the same at any hour.
        data.setDayWeathers(Arrays.asList("07", "00", "01", "", "13"));
        // Index 3 has an empty day code and the night code "02", which the forecast test uses for
        // the fallback.
        data.setNightWeathers(Arrays.asList("07", "00", "02", "02", "14"));
        data.setDayTemps(Arrays.asList("20", "22", "23", "21", "19"));
        data.setNightTemps(Arrays.asList("10", "11", "12", "13", "9", "8"));
        DailySunInfo sun = new DailySunInfo();
        sun.setSunrise("06:58");
        sun.setSunset("17:01");
        // A single DailySunInfo; its sunset 17:01 is what the index grid shows on its sunset tile.
        data.setSunInfos(Arrays.asList(sun));
        return data;
    }

    @Test
    public void forecastShowsEachDayAndItsMoreOpensTheSheet() throws Exception {
        WeatherForecastView view = show(new WeatherForecastView(activity));
        view.setListener(page);
        view.setData(forecast()).animateIcons().showChart();
        // the chart takes its data on the UI thread, which draws it, not on a worker
        Thread.sleep(300);
        // hasData is private in ForecastView, so reflection reads it from the chart view.
        Field hasData = ForecastView.class.getDeclaredField("hasData");
        hasData.setAccessible(true);
        assertEquals(false, hasData.get(view.findViewById(R.id.forecast_chart)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, hasData.get(view.findViewById(R.id.forecast_chart)));

        // "Today" is the first day label under the default resources of this test class.
        assertEquals("Today", text(view, R.id.forecast_day_layout, 0));
        assertEquals(weather("07"), text(view, R.id.forecast_weather_text_layout, 0));
        assertEquals(weather("00"), text(view, R.id.forecast_weather_text_layout, 1));
        // an empty day code falls back to the night's
        assertEquals(weather("02"), text(view, R.id.forecast_weather_text_layout, 3));
        view.findViewById(R.id.forecast_more_text).performClick();
        assertEquals(Arrays.asList("showForecastSheet"), calls);
    }

    @Test
    public void hourlyStripShowsEverySecondHour() {
        List<HourData> hours = new ArrayList<>();
        // Twelve hours from 12 to 23, each with a temperature equal to its hour.
        for (int h = 12; h < 24; h++) {
            hours.add(new HourData("20181217" + h + "00", "01", String.valueOf(h), "N", "1", "50%"));
        }
        HourWeatherView view = show(new HourWeatherView(activity));
        view.setListener(page);
        view.setHours(hours);
        shadowOf(Looper.getMainLooper()).idle();

        // Only every second hour is drawn, so column i holds hour 12 + 2i: column 1 is 14:00 and
        // column 5 is hour 22, giving "22°".
        assertEquals("12:00", text(view, R.id.hour_scale_layout, 0));
        assertEquals("14:00", text(view, R.id.hour_scale_layout, 1));
        assertEquals("22°", text(view, R.id.hour_temp_layout, 5));
        view.findViewById(R.id.hour_more_layout).performClick();
        assertEquals(Arrays.asList("showHourSheet"), calls);
    }

    @Test
    public void indexGridShowsTheDataAndItsTilesReachThePage() {
        WeatherInfo info = new WeatherInfo();
        info.setAqi("75");
        info.setTemp("18");
        info.setHumidity("65%");
        info.setWd("NNE");
        info.setWs("3级");
        info.setPress("1012");
        info.setRain(".5");
        info.setRain24("2.0");
        WeatherInfosView view = show(new WeatherInfosView(activity));
        view.setListener(page).setData(info, forecast());
        shadowOf(Looper.getMainLooper()).idle();

        // Four rows of two tiles; the lookups below take the left or right tile of a row.
        assertEquals(4, view.getChildCount());
        WeatherIndicateView aqi = (WeatherIndicateView) view.getChildAt(0).findViewById(R.id.weather_info_left);
        WeatherIndicateView wind = (WeatherIndicateView) view.getChildAt(1).findViewById(R.id.weather_info_left);
        WeatherIndicateView rain = (WeatherIndicateView) view.getChildAt(1).findViewById(R.id.weather_info_right);
        WeatherIndicateView sunset = (WeatherIndicateView) view.getChildAt(3).findViewById(R.id.weather_info_right);
        assertEquals("75", ((TextView) aqi.findViewById(R.id.indicate_msg)).getText().toString());
        assertEquals(activity.getString(R.string.weather_NNE), ((TextView) wind.findViewById(R.id.indicate_msg)).getText().toString());
        // The wind force "3级" is shown as "/3level" in the description line under the default
        // resources.
        assertEquals("/3level", ((TextView) wind.findViewById(R.id.indicate_desc)).getText().toString());
        // The rain value ".5" is shown with a leading zero and the mm unit.
        assertEquals("0.5mm", ((TextView) rain.findViewById(R.id.indicate_msg)).getText().toString());
        assertEquals("17:01", ((TextView) sunset.findViewById(R.id.indicate_msg)).getText().toString());
        aqi.performClick();
        wind.performClick();
        // Each tile click passes its index as the first argument: 0 for the AQI tile and 1 for the
        // wind tile.
        assertEquals(Arrays.asList("onIndicateClick 0", "onIndicateClick 1"), calls);
    }

    @Test
    public void aqiSheetGivesEachPollutantItsOwnTip() {
        AqiData data = new AqiData();
        data.setPm25("35");
        data.setPm10("60");
        data.setNo2("20");
        data.setSo2("5");
        data.setCo("0.6");
        data.setO3("80");
        // bindAqiData returns the sheet, so it can be passed straight to show.
        AqiBottomSheetView sheet = show(new AqiBottomSheetView(activity).bindAqiData(data));

        LinearLayout rows = (LinearLayout) sheet.findViewById(R.id.bottom_sheet_aqi_container);
        // Six pollutants fill three rows of two; PM2.5 and PM10 share the first row, and O3 sits
        // second in the third.
        assertEquals(3, rows.getChildCount());
        View pm25 = rows.getChildAt(0).findViewById(R.id.bottom_sheet_aqi_first_view);
        View pm10 = rows.getChildAt(0).findViewById(R.id.bottom_sheet_aqi_second_view);
        View o3 = rows.getChildAt(2).findViewById(R.id.bottom_sheet_aqi_second_view);
        assertEquals("35 PM2.5 " + activity.getString(R.string.weather_detail_aqi_tips_pm25), item(pm25));
        assertEquals("60 PM10 " + activity.getString(R.string.weather_detail_aqi_tips_pm10), item(pm10));
        assertEquals("80 O3 " + activity.getString(R.string.weather_detail_aqi_tips_o3), item(o3));
    }

    /** The warning sheet needs a BaseActivity: it vibrates on a long press. */
    public static class Host extends BaseActivity {
        @Override
        public int getContainerId() {
            return android.R.id.content;
        }
    }

    @Test
    public void warningSheetListsNewestFirstAndCopiesOnLongPress() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class);
        c.get().setTheme(R.style.day);
        Host host = c.setup().get();
        CityWarn warn = new CityWarn();
        warn.setWarnList(new ArrayList<>(Arrays.asList(new WarnItem(5, 2, "2018-12-17 08:00", "Gale"),
                new WarnItem(2, 3, "2018-12-17 10:00", "Rainstorm"))));
        // setWarnings returns the sheet, which is read here without being set as the host's
        // content.
        WarnBottomSheet sheet = new WarnBottomSheet(host).setWarnings("101010100", warn);

        LinearLayout rows = (LinearLayout) sheet.findViewById(R.id.bottom_sheet_warn_container);
        // Newest first: the 10:00 Rainstorm item at level 2 comes before the 08:00 Gale item at
        // level 5.
        assertEquals(2, rows.getChildCount());
        View newest = rows.getChildAt(0);
        assertEquals(host.getString(R.string.weather_warn_2), ((TextView) newest.findViewById(R.id.bottom_sheet_warn_title)).getText().toString());
        assertEquals("2018-12-17 10:00", ((TextView) newest.findViewById(R.id.bottom_sheet_warn_time)).getText().toString());
        assertEquals(host.getString(R.string.weather_warn_5), ((TextView) rows.getChildAt(1).findViewById(R.id.bottom_sheet_warn_title)).getText().toString());
        newest.performLongClick();
        // A long press copies the item's text, here "Rainstorm", to the clipboard.
        assertEquals("Rainstorm", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /**
     * Joins value, type and tip with single spaces, the format the AQI assertions build.
     */
    private static String item(View v) {
        return ((TextView) v.findViewById(R.id.bottom_sheet_aqi_value_tv)).getText() + " "
                + ((TextView) v.findViewById(R.id.bottom_sheet_aqi_type_tv)).getText() + " "
                + ((TextView) v.findViewById(R.id.bottom_sheet_aqi_tips_tv)).getText();
    }
}
