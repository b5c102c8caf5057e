/*
 * Drives RealInfoWeatherView inside a plain AppCompatActivity: the header swaps in a scene view
 * for each weather code and shows temperature, air, rain and warning text over it. setUp wires in
 * a ParticleLayer and a proxy WeatherView that records method names. Every data change is followed
 * by a one-second idle of the main looper, so delayed cross-fade work finishes. The static
 * weatherLoadLock is shared by every header, so the @After method resets it to one permit whatever
 * a test left behind.
 */
package com.melsalor.weather.weatherview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.anim.WeatherAnimView;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.WeatherView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The realtime header of the weather page: the scene for the weather code, and the data over it. */
@RunWith(RobolectricTestRunner.class)
public class RealInfoWeatherViewTest {

    /** The shared particle layer, with the count of particles it draws. */
    static class ParticleLayer extends WeatherAnimView {
        ParticleLayer(Context context) {
            super(context);
        }

        /**
         * Exposes WeatherAnimView's particleCount so tests can read the count the header set for a
         * code.
         */
        int count() {
            return particleCount;
        }
    }

    private AppCompatActivity activity;
    private RealInfoWeatherView view;
    private ParticleLayer particles;
    private final List<String> calls = new ArrayList<>();
    private WeatherView page;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the activity is created with the day style.
        c.get().setTheme(R.style.day);
        activity = c.setup().get();
        view = new RealInfoWeatherView(activity);
        particles = new ParticleLayer(activity);
        view.setAnimView(particles);
        // Each call on the proxy appends only the method's name to calls.
        page = (WeatherView) Proxy.newProxyInstance(WeatherView.class.getClassLoader(),
                new Class[]{WeatherView.class}, (proxy, m, args) -> calls.add(m.getName()));
        view.setCallback(page);
        // A local FrameLayout named page, separate from the page field; the header is added first
        // and the particle layer over it.
        FrameLayout page = new FrameLayout(activity);
        page.addView(view);
        page.addView(particles);
        activity.setContentView(page);
        idle();
    }

    @After
    public void freeHeader() {
        // drainPermits then release always leaves one permit: from zero it ends at 1, and from one
        // it drops to 0 and returns to 1. A test that left the lock taken therefore cannot block
        // the next one.
        RealInfoWeatherView.weatherLoadLock.drainPermits();
        RealInfoWeatherView.weatherLoadLock.release();
    }

    private void idle() {
        // idleFor advances the looper clock by one second, which runs delayed posts as well as
        // ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void show(String code, String warn) {
        WeatherInfo info = new WeatherInfo();
        info.setWeather(code);
        info.setTemp("18");
        info.setAqi("75");
        info.setRain("2.5");
        info.setWarn(warn);
        view.updateWeather(info);
        idle();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheSceneThatFitsTheCodeAndItsData() throws Exception {
        // The codes cover each scene class; "99" has a string resource yet maps to
        // UnkownWeatherView.
        Object[][] cases = {{"00", SunnyRealWeatherView.class}, {"07", RainRealWeatherView.class},
                {"15", SnowRealWeatherView.class}, {"02", OvercastRealWeatherView.class},
                {"53", HazesRealWeatherView.class}, {"99", UnkownWeatherView.class}};
        for (Object[] c : cases) {
            show((String) c[0], "");
            assertEquals(c[1], view.currentView.getClass());
            // after the cross-fade only the new scene stays behind the text
            assertSame(view.currentView, view.getChildAt(0));
            assertEquals(2, view.getChildCount());
            assertEquals(activity.getString(WeatherUtil.getWeatherId((String) c[0])), text(R.id.weather_tv));
        }
        assertEquals("18°", text(R.id.weather_temp_tv));
        // The air line formats custom_weather_air with the AQI label for 75 and the value itself.
        assertEquals(String.format(activity.getString(R.string.custom_weather_air),
                WeatherUtil.getAqiInfo("75", activity)[0], "75"), text(R.id.weather_air_tv));
        assertEquals(String.format(activity.getString(R.string.custom_weather_rain), "2.5"), text(R.id.weather_rain_tv));
    }

    @Test
    public void unknownCodesFallBackWithoutFreezingTheHeader() {
        show("00", "");
        // "77" has no string resource and must fall back to the unknown scene; "78" right after it
        // checks a second unknown code in a row.
        show("77", "");
        assertEquals(UnkownWeatherView.class, view.currentView.getClass());
        show("78", "");
        // One available permit means the failed lookups let go of the lock.
        assertEquals(1, RealInfoWeatherView.weatherLoadLock.availablePermits());
        show("00", "");
        assertEquals(SunnyRealWeatherView.class, view.currentView.getClass());
        // A null code is handled like an unknown one.
        show(null, "");
        assertEquals(UnkownWeatherView.class, view.currentView.getClass());
        assertEquals(1, RealInfoWeatherView.weatherLoadLock.availablePermits());
    }

    /**
     * The timeout turns a frozen main thread into a failure rather than a hang.
     */
    @Test(timeout = 30000)
    public void mainThreadCallsDuringASwitchRunAfterItInsteadOfFreezing() {
        show("00", "");
        WeatherInfo rain = new WeatherInfo();
        rain.setWeather("07");
        // Two updates and showNoCity are queued after the sunny scene is set; after three
        // one-second idles the last call, showNoCity, decides the scene.
        view.updateWeather(rain);
        view.updateWeather(rain);
        view.showNoCity();
        idle();
        idle();
        idle();
        assertEquals(UnkownWeatherView.class, view.currentView.getClass());
        assertEquals(1, RealInfoWeatherView.weatherLoadLock.availablePermits());
    }

    @Test
    public void rainAndSnowSetTheParticlesForTheCode() {
        show("12", "");
        assertEquals(180, particles.count());
        show("21", "");
        assertEquals(80, particles.count());
        show("16", "");
        assertEquals(141, particles.count());
    }

    @Test
    public void warningCardShowsTheWarningAndReachesThePage() {
        // The warning "5_2" is expected to show the weather_warn_5 text, and clicking the card
        // calls onAlarmClick on the page exactly once.
        show("00", "5_2");
        View card = view.findViewById(R.id.alerm_layout);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(activity.getString(R.string.weather_warn_5), text(R.id.alerm_level_tv));
        card.performClick();
        assertEquals(Arrays.asList("onAlarmClick"), calls);
        // An empty warning hides the card with INVISIBLE, not GONE.
        show("00", "");
        assertEquals(View.INVISIBLE, card.getVisibility());
    }

    @Test
    public void scrollOrHideBeforeAnyDataLeavesTheHeaderAlone() {
        // Neither call may create a scene or throw while no data has been shown.
        view.applyScroll(0, 0.5f, 0.5f);
        view.setAnimEnabled(false);
        assertNull(view.currentView);
    }

    @Test
    public void noCityShowsTheUnknownSceneAndTheTip() {
        view.showNoCity();
        idle();
        assertEquals(UnkownWeatherView.class, view.currentView.getClass());
        assertEquals(activity.getString(R.string.weather_no_citys_tips), text(R.id.weather_tv));
        // With no city, the air line is taken out of the layout with GONE.
        assertEquals(View.GONE, view.findViewById(R.id.weather_air_tv).getVisibility());
    }

    @Test
    public void simpleThemeCardShowsTheDataOverTheColourOfTheCode() {
        RealWeatherView2 card = new RealWeatherView2(activity);
        activity.setContentView(card);
        WeatherInfo info = new WeatherInfo();
        info.setWeather("07");
        info.setTemp("18");
        info.setWarn("5_2");
        card.bind(page, info);
        idle();
        // No AQI or rain was set, so the rain line is expected to use the weather_aqi_null text in
        // place of a value.
        String none = activity.getString(R.string.weather_aqi_null);
        assertEquals(activity.getString(R.string.weather_07), ((TextView) card.findViewById(R.id.weather_real_text_tv)).getText().toString());
        assertEquals("18°", ((TextView) card.findViewById(R.id.weather_real_temp_tv)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.custom_weather_rain), none),
                ((TextView) card.findViewById(R.id.weather_real_hd_tv)).getText().toString());
        assertEquals(activity.getString(R.string.weather_warn_5), ((TextView) card.findViewById(R.id.alarm_level_tv)).getText().toString());
        card.findViewById(R.id.alarm_layout).performClick();
        assertEquals(Arrays.asList("onAlarmClick"), calls);
        // data without a weather code still binds
        info = new WeatherInfo();
        info.setTemp("20");
        card.bind(page, info);
        assertEquals("20°", ((TextView) card.findViewById(R.id.weather_real_temp_tv)).getText().toString());
    }

    @Test
    public void pageDotsMarkTheCurrentCity() {
        // Three dots with index 1 checked; the index is zero-based, so the second city is the one
        // marked.
        view.setIndicatorValue(3, 1);
        RadioGroup dots = (RadioGroup) view.findViewById(R.id.indicators_layout);
        assertEquals(View.VISIBLE, view.findViewById(R.id.weather_real_indicator_view).getVisibility());
        assertEquals(3, dots.getChildCount());
        assertEquals(true, ((RadioButton) dots.getChildAt(1)).isChecked());
        view.setIndicatorValue(0, -1);                 // no page left: the dots go
        assertEquals(View.GONE, view.findViewById(R.id.weather_real_indicator_view).getVisibility());
    }
}
