/*
 * Drives app start-up under Robolectric: the splash with one of five logo drawables and its
 * location check, then the home activity. Each test gets a fresh local weather server from
 * Screens.server(), resets the static WeatherApp.isLaunched flag and grants both location
 * permissions, so a test that needs them refused must deny them itself. Cities are stored through
 * Screens.addCities before the splash is built. Screens.next and Screens.until turn the main
 * looper while worker threads and the server thread run, so assertions can wait on real HTTP
 * answers.
 */
package com.melsalor.weather.activity;

import static com.melsalor.weather.activity.Screens.BEIJING;
import static com.melsalor.weather.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.WeatherUtil;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Start: the splash with its logo and location check, then the home activity with the current city's weather. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    @Before public void setUp() throws Exception {
        server = Screens.server();
        // Static state that an earlier test in the same run may have left true; the start test
        // checks that the splash sets it again.
        WeatherApp.isLaunched = false;
        Screens.grantLocation();
    }

    @After public void tearDown() {
        // Zero delay: the server stops at once instead of waiting for open exchanges.
        server.stop(0);
    }

    @Test public void startEndsOnTheHomeScreenWithTheCurrentCitysWeather() throws Exception {
        Screens.addCities(BEIJING, "北京", "beijing");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the launcher intent, so the splash receives what a tap on the app icon would
        // send.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ImageView logoView = (ImageView) splash.findViewById(R.id.splash_imageView);
        // The resource id the drawable was inflated from, which lets the check accept whichever of
        // the five logos the splash picked.
        int logo = shadowOf(logoView.getDrawable()).getCreatedFromResId();
        assertEquals(255, logoView.getImageAlpha());      // the view fades in from 0; the image stays opaque
        assertTrue(Arrays.asList(R.drawable.s_logo_1, R.drawable.s_logo_2, R.drawable.s_logo_3, R.drawable.s_logo_4,
                R.drawable.s_logo_5).contains(logo));

        // The location service runs (its fix fails here), then the stored city's page opens.
        MainActivity home = Screens.next(MainActivity.class);
        // Set on the home intent only because a city was stored above.
        assertTrue(home.getIntent().getBooleanExtra("has_data", false));
        assertTrue(WeatherApp.isLaunched);
        // The title shows the English name passed to addCities, not the Chinese one.
        Screens.until("city title", () -> "beijing".equals(text(home, R.id.weather_city_tv)));
        // Read from the same server the app used, so the expected temperature and weather code are
        // whatever that server answers.
        JSONObject real = Screens.query(BEIJING, "r");
        Screens.until("temperature", () -> (real.optString("t") + "°").equals(text(home, R.id.weather_temp_tv)));
        // The server's code "w" maps through WeatherUtil.getWeatherId to a string resource, whose
        // text must be the shown description.
        assertEquals(home.getString(WeatherUtil.getWeatherId(real.getString("w"))), text(home, R.id.weather_tv));
        // With a city stored the menu button shows and the add-city button is gone; with none,
        // SearchCityFragmentTest finds the reverse.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_menu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.add_city_fab).getVisibility());
    }

    @Test public void deniedLocationShowsADialogWhoseButtonLeaves() throws Exception {
        // Overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The request comes after setup returns, so the loop is turned until the shadow has
        // recorded it.
        Screens.until("permission asked", () -> shadowOf(splash).getLastRequestedPermission() != null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Two denials, one for each location permission refused above.
        splash.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("MissingPermission", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_neg).performClick();
        assertTrue(splash.isFinishing());
        // Two seconds of turning give any delayed home start time to be queued before the check
        // below.
        Screens.run(2000);
        // Drains every recorded start; the permission request itself is recorded as an activity
        // start with no component, so only such intents may be present.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());                          // only the permission request
        }
    }

    /** Back during the splash, with location off: the home screen, due 1600 ms after the start, does not come. */
    @Test public void backDuringTheSplashOpensNoHomeScreen() throws Exception {
        Screens.addCities(BEIJING, "北京", "beijing");
        // Preference read by the splash; false keeps location out of the path, so only the timed
        // home start remains to be cancelled.
        PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "setting_location", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);      // the logo fades in
        // Back, then the full teardown, must drop the pending start; the 3000 ms run below is well
        // past its 1600 ms due time.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Screens.run(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
