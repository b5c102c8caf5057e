/*
 * Places app widgets through Robolectric's AppWidgetManager shadow and checks the views they end
 * up with, while the HTTP server from WeatherDataTest runs and a StoredCity made in setUp supplies
 * the expected values. Each placement goes through place. It creates the widget, runs the services
 * the provider started by draining the started-service queue in deliver, and reads back the
 * widget's View. Tests then compare text fields, click views and check which activity or service
 * was started. One test measures the RemoteViews a provider keeps in a static field.
 */
package com.melsalor.weather.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.activity.SplashActivity;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.util.ChineseCalendar;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.widget.BigWidgetProvider;
import com.melsalor.weather.widget.ClassicWidgetProvider;
import com.melsalor.weather.widget.LightWidgetProvider;
import com.melsalor.weather.widget.NewBigWidgetProvider;
import com.melsalor.weather.widget.NewClassicWidgetProvider;
import com.melsalor.weather.widget.NewWeatherWidget;
import com.melsalor.weather.widget.NormalWidgetProvider;
import com.melsalor.weather.widget.NormalWidgetProvider2;
import com.melsalor.weather.widget.NormalWidgetProvider3;
import com.melsalor.weather.widget.OnlyWeatherWidgetProvider;
import com.melsalor.weather.widget.SmallWidgetProvider;
import com.melsalor.weather.widget.WeatherWidget4x1;
import com.melsalor.weather.widget.Widget2x1;
import com.melsalor.weather.widget.Widget3x1;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/** Home-screen widgets placed through the AppWidgetManager show the stored city's weather from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {
    private HttpServer server;
    private Application app;
    /**
     * Its info and forecast fields give the temperature and forecast values the widgets are
     * expected to show.
     */
    private StoredCity city;
    private ShadowAppWidgetManager widgets;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
        city = new StoredCity(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /** Places a widget and hands the services its provider started the intents, as the system would. */
    private View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // getViewFor is read only after deliver has run every service the placement started, so
        // the returned View already carries their updates.
        int id = widgets.createWidget(provider, layout);
        deliver();
        return widgets.getViewFor(id);
    }

    /**
     * Drains the started-service queue until it is empty. getNextStartedService removes each
     * intent it returns, so services started while one is handled are picked up by the same loop.
     * WidgetService intents run synchronously through onHandleIntent, and WeatherJobService
     * intents are dropped. Any other class is loaded by name and given a start command, and an
     * unknown class name fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(WidgetService.class.getName())) {
                Robolectric.buildService(WidgetService.class, intent).create().get().onHandleIntent(intent);
            } else if (!name.equals(WeatherJobService.class.getName())) {
                try {
                    Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test public void theTenProvidersShowTheCityWeather() {
        // Each row pairs a provider with the layout it is created with; the provider class is the
        // assertion message, so a failure names the provider.
        Object[][] placed = {
                {ClassicWidgetProvider.class, R.layout.widget_classic_layout},
                {NormalWidgetProvider.class, R.layout.widget_normal_layout},
                {NormalWidgetProvider2.class, R.layout.widget_normal_2_layout},
                {NormalWidgetProvider3.class, R.layout.widget_normal_3_layout},
                {SmallWidgetProvider.class, R.layout.widget_samll_layout},
                {LightWidgetProvider.class, R.layout.widget_light_layout},
                {NewClassicWidgetProvider.class, R.layout.widget_new_classic_layout},
                {OnlyWeatherWidgetProvider.class, R.layout.widget_only_weatehr},
                {NewBigWidgetProvider.class, R.layout.widget_new_big_provider}};
        for (Object[] p : placed) {
            @SuppressWarnings("unchecked")
            View v = place((Class<? extends AppWidgetProvider>) p[0], (Integer) p[1]);
            assertEquals(p[0].toString(), "杭州", text(v, R.id.widget_weather_city));
            assertEquals(p[0].toString(), city.info.getTemp() + "°", text(v, R.id.widget_weather_temp));
        }
        // The expected lunar text comes from a fresh ChineseCalendar, so it matches the widget as
        // long as both are built on the same day.
        String lunar = new ChineseCalendar().toString();
        assertEquals(lunar, text(place(LightWidgetProvider.class, R.layout.widget_light_layout), R.id.widget_chinese_day));
        // The expected second-day text joins the day and night temperatures at index 1 as
        // "day°/night°"; for example 23 and 12 would read "23°/12°".
        String day1 = city.forecast.getDayTemps().get(1) + "°/" + city.forecast.getNightTemps().get(1) + "°";
        assertEquals(day1, text(place(BigWidgetProvider.class, R.layout.widget_big_layout), R.id.notification_forecast_temp_1));
        assertEquals(day1, text(place(NewBigWidgetProvider.class, R.layout.widget_new_big_provider), R.id.notification_forecast_temp_1));
    }

    @Test public void theStandaloneWidgetsShowTheCityWeather() {
        View v = place(NewWeatherWidget.class, R.layout.new_weather_widget);
        assertEquals("杭州", text(v, R.id.weather_city));
        assertEquals(city.info.getTemp() + "°", text(v, R.id.weather_temp));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));     // the clock its service registered for
        shadowOf(Looper.getMainLooper()).idle();
        // The tick is expected to start NewWidgetWeatherService with the widget time action, the
        // same intent WeatherServiceTest expects when the screen comes on.
        Intent tick = shadowOf(app).getNextStartedService();
        assertEquals(NewWidgetWeatherService.class.getName(), tick.getComponent().getClassName());
        assertEquals("com.melsalor.weateht.widget.reg.time", tick.getAction());
        v = place(Widget2x1.class, R.layout.weather_widget2x1);
        assertEquals("杭州", text(v, R.id.weather_city_2x1));
        // The 2x1 widget shows the bare temperature, without the degree sign the other layouts
        // add.
        assertEquals(city.info.getTemp(), text(v, R.id.weather_temp_2x1));
        v = place(Widget3x1.class, R.layout.widget3x1);
        assertEquals("杭州", text(v, R.id.weather_city_3x1));
        v = place(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        assertEquals("杭州", text(v, R.id.widget_weather_city));
        assertEquals(city.info.getTemp() + "°", text(v, R.id.widget_weather_temp));
        v.findViewById(R.id.weather_panels).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Repeated updates of the clock widgets send views of one size, not a growing list of actions. */
    @Test public void repeatedUpdatesKeepTheViewsTheirSize() {
        // The providers are created here and called directly, because the test reads the
        // RemoteViews each class keeps in its static views field.
        Object[][] placed = {{new WeatherWidget4x1(), R.layout.weather_widget4x1}, {new NewWeatherWidget(), R.layout.new_weather_widget}};
        for (Object[] p : placed) {
            AppWidgetProvider provider = (AppWidgetProvider) p[0];
            int[] ids = {widgets.createWidget(provider.getClass(), (Integer) p[1])};
            int[] sizes = new int[2];
            for (int i = 0; i < 5; i++) {
                provider.onUpdate(app, AppWidgetManager.getInstance(app), ids);
                // The parcel's dataSize measures the RemoteViews together with their recorded
                // actions; recycle returns the parcel to the pool.
                Parcel parcel = Parcel.obtain();
                ((RemoteViews) ReflectionHelpers.getStaticField(provider.getClass(), "views")).writeToParcel(parcel, 0);
                // Math.min(i, 1) keeps the first update's size in sizes[0] and lets each later
                // pass overwrite sizes[1]. After five passes the assertion compares the first
                // update with the fifth, and the two differ if every onUpdate adds actions to the
                // same RemoteViews.
                sizes[Math.min(i, 1)] = parcel.dataSize();
                parcel.recycle();
            }
            assertEquals(provider.getClass().getName(), sizes[0], sizes[1]);
        }
    }

    @Test public void clicksOpenTheAppTheClockAndTheCalendar() {
        // A launcher activity for the desk clock package is registered so that the clock click has
        // an activity to resolve to.
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.android.deskclock";
        shadowOf(app.getPackageManager()).installPackage(clock);
        ComponentName deskClock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(deskClock);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(deskClock, launcher);
        // Both open-class prefs are set empty; with them the test expects the clock click to reach
        // DeskClock and the date click to send an intent in the calendar app category.
        PrefsUtil.putPref(app, "setting_widget_open_clock_class_name", "");
        PrefsUtil.putPref(app, "setting_widget_open_calendar_class_name", "");

        View v = place(ClassicWidgetProvider.class, R.layout.widget_classic_layout);
        v.findViewById(R.id.widget_weather_temp).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        v.findViewById(R.id.clock).performClick();
        assertEquals(deskClock, shadowOf(app).getNextStartedActivity().getComponent());
        v.findViewById(R.id.widget_date).performClick();
        assertEquals(true, shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test public void aRefreshReachesThePlacedWidgets() throws Exception {
        View v = place(ClassicWidgetProvider.class, R.layout.widget_classic_layout);
        // A second StoredCity with another id and name changes what the refresh below is expected
        // to render.
        new StoredCity(app, "101010100", "北京", "beijing");
        // what WidgetRefresher sends after new realtime data
        Intent refresh = new Intent(app, WidgetService.class).setAction("com.melsalor.weather.action.refresh_widget_update")
                .putExtra("com.melsalor.weather.action.refresh_widget_type", 4);
        Robolectric.buildService(WidgetService.class, refresh).create().get().onHandleIntent(refresh);
        // v is the View returned at placement, so this check expects the manager shadow to apply
        // the refreshed RemoteViews to that same View.
        assertEquals("北京", text(v, R.id.widget_weather_city));
    }
}
