/*
 * Robolectric tests that open the settings screen from MainActivity's menu button, with a local
 * HTTP server supplying the weather. Each test checks an option by the effect its consumer sees:
 * keys read back through PrefsUtil, the home city in WeatherApp, rows in CityDao, posted
 * notifications, pending jobs, started services and the chosen activity class. setUp runs before
 * every test, so each starts with xiaoshan as home city and beijing stored second. open() must run
 * before screen(), checked() or nextStart(), because it sets the main field they read. UiDriver's
 * waitUntil turns the main looper between checks so background loads can finish.
 */
package com.melsalor.weather.fragment;

import static com.melsalor.weather.fragment.UiDriver.find;
import static com.melsalor.weather.fragment.UiDriver.storeCity;
import static com.melsalor.weather.fragment.UiDriver.tap;
import static com.melsalor.weather.fragment.UiDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.activity.Weather2Activity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.cache.WidgetDao;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.service.LocationService;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the weather page's menu button; each option read back as its reader reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Started fresh by each setUp; tearDown stops it with no delay so the next test can start its
     * own.
     */
    private HttpServer server;
    /**
     * Set only by open(); a later open() replaces it with a new activity, and the helpers below
     * throw NullPointerException if called first.
     */
    private MainActivity main;

    /**
     * The UpdateManager cache is cleared so no earlier test's data answers for a city. storeCity
     * then fetches each city's realtime weather into the realtime cache. The tests expect xiaoshan
     * in settings row 0 and beijing in row 1, and setLocation makes xiaoshan the home city.
     */
    @Before public void setUp() throws Exception {
        server = Screens.server();
        UpdateManager.getInstance().clearCache();
        storeCity("101210102", "萧山", "xiaoshan");
        storeCity("101010100", "北京", "beijing");
        WeatherApp.getInstance().setLocation("101210102");
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /**
     * Waits twice: first for the city label to get text, so the weather page has loaded before the
     * menu is tapped; then for both the fragment tag and its title bar, so the returned fragment
     * has its layout in the window.
     */
    private SettingsFragment open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ((TextView) main.findViewById(R.id.weather_city_tv)).length() > 0);    // the page has its weather
        main.findViewById(R.id.fab_menu).performClick();
        waitUntil(() -> main.findFragment("SettingsFragment") != null && main.findViewById(R.id.setting_titlebar) != null);
        return (SettingsFragment) main.findFragment("SettingsFragment");
    }

    /**
     * Root for text lookups in the activity's own window; dialogs have their own windows, so taps
     * inside a sheet use the dialog's decor view instead.
     */
    private View screen() {
        return main.getWindow().getDecorView();
    }

    /**
     * Throws ClassCastException if the id is not a CheckBox, and NullPointerException if no such
     * view is shown.
     */
    private boolean checked(int id) {
        return ((CheckBox) main.findViewById(id)).isChecked();
    }

    /** The next start of the service, or null. */
    private Intent nextStart(Class<?> service) {
        // Each call removes one intent from the started-service queue. Non-matching starts read
        // before the match are therefore discarded, and a second call sees only later starts.
        // Returns null once the queue is empty.
        for (Intent i; (i = shadowOf(main).getNextStartedService()) != null; ) {
            if (service.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /**
     * Picks beijing as home, then tries to delete both cities. The home city must survive: an
     * error toast shows, the sheet closes, only xiaoshan is removed, and the weather page then
     * shows beijing.
     */
    @Test public void homeCityAndDeletion() throws Exception {
        open();
        assertTrue(checked(R.id.setting_city_select_cb_0));          // xiaoshan is home
        // tap waits for the row text and clicks its nearest clickable ancestor; that single click
        // moves the home city and its tick.
        tap(screen(), "beijing");
        assertEquals("101010100", WeatherApp.getInstance().getLocation());
        assertTrue(checked(R.id.setting_city_select_cb_1));
        assertFalse(checked(R.id.setting_city_select_cb_0));

        main.findViewById(R.id.setting_delete_city_layout).performClick();
        // The sheet opened by the click above; its checkboxes are indexed like the settings rows.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.setting_city_delete_cb_0)).setChecked(true);    // xiaoshan
        ((CheckBox) sheet.findViewById(R.id.setting_city_delete_cb_1)).setChecked(true);    // beijing, the home city
        sheet.findViewById(R.id.setting_city_delete_ok_btn).performClick();
        // The refusal covers only the home city, because the other ticked city is still deleted
        // below.
        assertEquals(main.getString(R.string.search_delete_city_error_main), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        // Runs the posted work that rebuilds the city rows before their visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.setting_city_select_layout_1).getVisibility());
        assertEquals("beijing", ((TextView) main.findViewById(R.id.setting_city_select_tv_0)).getText().toString());
        // Polled, with the looper turning between checks, until the stored ids are exactly
        // beijing's.
        waitUntil(() -> Collections.singletonList("101010100").equals(new CityDao().getRealCityIds()));

        // Back pops the settings fragment; the page label then changes to the new home city.
        main.onBackPressed();                                        // the weather page shows the home city
        waitUntil(() -> main.findFragment("SettingsFragment") == null);
        waitUntil(() -> "beijing".equals(((TextView) main.findViewById(R.id.weather_city_tv)).getText().toString()));
    }

    /**
     * Each row gives a view id, the key its reader uses and that reader's default. One click must
     * flip the stored value, so the key is read with the default and the negation is expected: for
     * example, setting_update with default true must read false. Row order matters, because the
     * notification switch is turned on before the style, length and title rows.
     */
    @Test public void optionsWriteTheKeysTheirReadersRead() throws Exception {
        open();
        Object[][] options = {
                {R.id.setting_ui_cb, "setting_ui_weather_text_style", true},
                {R.id.auto_refresh_layout, "setting_update", true},
                {R.id.setting_notification_weather_cb, "setting_notification_weather", false},
                {R.id.setting_notification_style_cb, "setting_notification_weather_light_style", false},
                {R.id.setting_notification_length_layout, "setting_notification_weather_length_style", false},
                {R.id.setting_notification_show_title_layout, "setting_show_notification", true},
                {R.id.setting_warn_layout, "setting_alerts_weather", false},
                {R.id.setting_widget_color_layout, "setting_widget_color_dark", false},
        };
        for (Object[] option : options) {
            main.findViewById((int) option[0]).performClick();
            // The key is the assertion message, so a failure names the option.
            assertEquals(option[1].toString(), !(boolean) option[2], PrefsUtil.getPref(main, (String) option[1], option[2]));
        }
        // switching the notification on gives it a style, which the sheet changes
        assertEquals(1, PrefsUtil.getPref(main, "setting_notification_weather_style", 0));
        main.findViewById(R.id.notify_style_layout).performClick();
        // The style list is in the dialog's own window, so the tap searches its decor view;
        // picking the big style stores 2.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.setting_notify_big_style));
        assertEquals(2, PrefsUtil.getPref(main, "setting_notification_weather_style", 0));
        assertEquals("Big", ((TextView) main.findViewById(R.id.setting_notification_weather_style_tv)).getText().toString());
        // The last row, the widget colour, starts WidgetService with its refresh action; nextStart
        // skips starts of other services made by earlier rows.
        assertEquals("com.melsalor.weather.action.refresh_widget_update", nextStart(WidgetService.class).getAction());   // the dark text applied
    }

    /**
     * A stored widget keeps auto refresh on: the click leaves the box ticked and the key true, and
     * an error text is shown.
     */
    @Test public void autoRefreshStaysOnWhileAWidgetIsPlaced() throws Exception {
        // Stored before open() so the settings build their widget section, awaited below.
        new WidgetDao().addWidget("com.melsalor.weather.widget.ClassicWidgetProvider");
        open();
        waitUntil(() -> main.findViewById(R.id.setting_widget_layout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.auto_refresh_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checked(R.id.setting_auto_update_cb));
        // The key is read with default true, so a pass shows no false was written.
        assertEquals(true, PrefsUtil.getPref(main, "setting_update", true));
        assertNotNull(find(screen(), main.getString(R.string.setting_custom_setting_refresh_close_error)));
    }

    /** The running job service carries the notification: unticking removes it, ticking posts it for the home city. */
    @Test public void theNotificationSwitchTakesEffectAtOnce() throws Exception {
        // Both keys are set before the service is created, so its creation posts notification 1,
        // which is awaited before the screen opens.
        PrefsUtil.putPref(app(), "setting_notification_weather", true);
        PrefsUtil.putPref(app(), "setting_notification_weather_style", 1);
        ServiceController<WeatherJobService> job = Robolectric.buildService(WeatherJobService.class).create();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(nm).getNotification(1) != null);
        open();
        main.findViewById(R.id.setting_notification_weather_cb).performClick();
        // Asserted without waiting: unticking removes the notification and stops the service's
        // foreground state in the same click.
        assertNull(shadowOf(nm).getNotification(1));
        assertTrue(shadowOf(job.get()).isForegroundStopped());
        // Ticking again posts after a load, so this one is polled.
        main.findViewById(R.id.setting_notification_weather_cb).performClick();
        waitUntil(() -> shadowOf(nm).getNotification(1) != null);
        RemoteViews views = shadowOf(nm).getNotification(1).contentView;
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so the district
        // text can be read; it shows the home city.
        View shown = views.apply(app(), new FrameLayout(app()));
        assertEquals("xiaoshan", ((TextView) shown.findViewById(R.id.notification_normal_district)).getText().toString());
    }

    /** The switch creates the job service again (the test stands for the system): off cancels job 1, on schedules it. */
    @Test public void theAutoRefreshSwitchCancelsAndSchedulesTheJob() throws Exception {
        // Creating the service schedules job 1, as the next assertion checks.
        ServiceController<WeatherJobService> job = Robolectric.buildService(WeatherJobService.class).create();
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(1));
        open();
        // First pass turns auto refresh off, second turns it back on.
        for (boolean on : new boolean[] {false, true}) {
            // Clears the started-service record so the start check below sees only this click.
            shadowOf(app()).clearStartedServices();
            main.findViewById(R.id.auto_refresh_layout).performClick();
            // Each click stops the running service.
            assertEquals(WeatherJobService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
            // Destroyed as the system would after the stop; the old instance's job is left as it
            // was.
            job.destroy();
            assertEquals(!on, jobs.getPendingJob(1) != null);      // destroying the service keeps the job
            // The click also asks for the service to start again.
            assertNotNull(nextStart(WeatherJobService.class));
            // Created here as the system would; its creation reads the new setting. Traced: off
            // pass, job kept after destroy, then gone; on pass, none after destroy, then
            // scheduled.
            job = Robolectric.buildService(WeatherJobService.class).create();
            assertEquals(on, jobs.getPendingJob(1) != null);
        }
    }

    /** Unticked, a job run with an old fix refreshes the home city and locates nothing. */
    @Test public void withAutoLocateOffTheJobOnlyRefreshes() throws Exception {
        // Permission is granted so the switch alone decides whether locating happens.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        open();
        assertEquals("Current city: xiaoshan",
                ((TextView) main.findViewById(R.id.setting_location_currentcity_txt)).getText().toString());
        // This click unticks auto-locate, as the next assertion shows.
        main.findViewById(R.id.setting_location_layout).performClick();
        assertFalse(checked(R.id.setting_location_cb));
        WeatherJobService job = Robolectric.buildService(WeatherJobService.class).create().get();
        // Started services and the cache are both cleared so the fetch and any location start come
        // from this run only.
        shadowOf(app()).clearStartedServices();
        UpdateManager.getInstance().clearCache();
        // Run directly with null job parameters.
        job.runPeriodicUpdate(null);
        // The home city's refreshed data appears in the cache.
        waitUntil(() -> cached("101210102"));
        assertNull(nextStart(LocationService.class));
        // Read with default 0, so 0 means no fix time was stored.
        assertEquals(0L, PrefsUtil.getPref(app(), "location_time", 0L));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Any exception from getCached counts as not cached, so waitUntil keeps polling instead of
     * failing early.
     */
    private static boolean cached(String cid) {
        try {
            return UpdateManager.getInstance().getCached(cid, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The simple-theme options stay hidden until simple is chosen. Dismissing the sheet applies
     * the choice: Weather2Activity becomes the activity class and its name is stored, the two
     * options are written, Weather2Activity starts and main finishes. Choosing normal again hides
     * the options and restores MainActivity.
     */
    @Test public void simpleThemeBecomesTheHomeActivity() throws Exception {
        open();
        main.findViewById(R.id.setting_theme_setting_layout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View config = sheet.findViewById(R.id.setting_theme_config_layout);
        assertEquals(View.GONE, config.getVisibility());
        sheet.findViewById(R.id.setting_custom_theme_select_simple_layout).performClick();
        assertEquals(View.VISIBLE, config.getVisibility());
        sheet.findViewById(R.id.setting_theme_dark_layout).performClick();          // a light simple theme
        sheet.findViewById(R.id.setting_theme_translucentSysbar_layout).performClick();
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Weather2Activity.class, WeatherApp.getInstance().getActivityClass());
        assertEquals(Weather2Activity.class.getName(),
                PrefsUtil.getPref(main, "com.melsalor.weather.current.activity", ""));
        // Read with default true, so false means the click stored false.
        assertEquals(false, PrefsUtil.getPref(main, "setting_simple_dark_theme", true));
        assertEquals(true, PrefsUtil.getPref(main, "setting_translucent_bar", false));
        assertEquals(Weather2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // and back to the normal theme: the simple options fold away
        main.findViewById(R.id.setting_theme_setting_layout).performClick();
        sheet = ShadowDialog.getLatestDialog();
        config = sheet.findViewById(R.id.setting_theme_config_layout);
        sheet.findViewById(R.id.setting_custom_theme_select_normal_layout).performClick();
        // Lets half a second of delayed looper work run before the options are expected hidden
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, config.getVisibility());
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class, WeatherApp.getInstance().getActivityClass());
    }

    /**
     * A package with a label is installed so the picker can list it. Before any pick the label
     * reads Weather. Choosing the app closes the sheet, stores its package name, shows its label
     * and refreshes the widget.
     */
    @Test public void widgetClockOpensThePickedApp() throws Exception {
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.example.clock";
        clock.applicationInfo = new ApplicationInfo();
        clock.applicationInfo.packageName = clock.packageName;
        clock.applicationInfo.nonLocalizedLabel = "Example Clock";
        shadowOf(WeatherApp.getInstance().getPackageManager()).installPackage(clock);
        open();
        // Polled because the label is filled in after the screen opens.
        waitUntil(() -> "Weather".equals(((TextView) main.findViewById(R.id.setting_widget_clock_select_txt)).getText().toString()));
        main.findViewById(R.id.setting_widget_clock_select_layout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), "Example Clock");
        assertFalse(sheet.isShowing());
        assertEquals("com.example.clock", PrefsUtil.getPref(main, "setting_widget_open_clock_class_name", ""));
        assertEquals("Example Clock", ((TextView) main.findViewById(R.id.setting_widget_clock_select_txt)).getText().toString());
        assertEquals("com.melsalor.weather.action.refresh_widget_update", nextStart(WidgetService.class).getAction());
    }

    /**
     * Tapping a city already stored shows an error and opens no dialog. Once five cities are
     * stored, the add button refuses to open the search and shows another error.
     */
    @Test public void addCityRefusesAStoredCityAndASixth() throws Exception {
        open();
        main.findViewById(R.id.setting_add_city_layout).performClick();
        waitUntil(() -> main.findFragment("SearchCityFragment") != null);
        tap(screen(), "zhejiang");
        tap(screen(), "hangzhou");
        tap(screen(), "xiaoshan");                                   // already stored
        assertNotNull(find(screen(), main.getString(R.string.search_add_city_error_exist)));
        // No dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Three more cities make five; open() then builds a new activity so the settings see them.
        storeCity("101020100", "上海", "shanghai");
        storeCity("101030100", "天津", "tianjin");
        storeCity("101040100", "重庆", "chongqing");
        open();
        main.findViewById(R.id.setting_add_city_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search fragment is never added.
        assertNull(main.findFragment("SearchCityFragment"));
        assertNotNull(find(screen(), main.getString(R.string.search_add_city_error_more_than_five)));
    }
}
