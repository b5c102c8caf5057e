/*
 * Drives the add-city screen inside MainActivity against a local weather server, tapping shown
 * texts through UiDriver. setUp stores no city, builds the activity, taps the add-city button and
 * waits for SearchCityFragment, so each test starts on the province list. Tests cover confirming a
 * district in the bottom sheet, cancelling it, searching by typed text and stepping back one level
 * at a time. Two tests tear the activity down while work is still pending; they pass if nothing
 * throws while the looper keeps turning.
 */
package com.melsalor.weather.fragment;

import static com.melsalor.weather.fragment.UiDriver.find;
import static com.melsalor.weather.fragment.UiDriver.tap;
import static com.melsalor.weather.fragment.UiDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.manager.UpdateManager;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Adding a city from the weather page: browse, search, confirm, back, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityFragmentTest {
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before public void setUp() throws Exception {
        server = Screens.server();
        UpdateManager.getInstance().clearCache();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.add_city_fab).performClick();       // no city yet: the page offers to add one
        waitUntil(() -> main.findFragment("SearchCityFragment") != null);
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /**
     * The window's root view, so text searches cover the fragment and any views above it.
     */
    private View screen() {
        return main.getWindow().getDecorView();
    }

    @Test public void addsTheConfirmedCityAndOpensItsPage() throws Exception {
        // Names are tapped by their English text, as shown on this screen.
        tap(screen(), "zhejiang");                 // a province lists its cities
        tap(screen(), "hangzhou");                 // a city lists its districts
        tap(screen(), "xiaoshan");
        // The latest dialog is the confirmation sheet opened by the district tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Add xiaoshan?", ((TextView) sheet.findViewById(R.id.bottom_sheet_add_city_title)).getText().toString());
        sheet.findViewById(R.id.bottom_sheet_add_city_ok_btn).performClick();
        waitUntil(() -> main.findFragment("SearchCityFragment") == null);
        assertFalse(sheet.isShowing());
        // Only the confirmed district is stored.
        assertEquals(Collections.singletonList("101210102"), new CityDao().getRealCityIds());
        WeatherFragment page = (WeatherFragment) main.findFragment("WeatherFragment");
        // The new weather page is given the saved id as its location argument.
        assertEquals("101210102", page.getArguments().getString("location"));
        // One back-stack entry remains after the search fragment is closed.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test public void leavingRightAfterAListArrivesIsQuiet() throws Exception {
        tap(screen(), "zhejiang");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.search_city_recyclerview);
        // Waits up to 2 s for the province's two cities to fill the list.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) Thread.sleep(20);
        Thread.sleep(200);                         // the cities are in; their title swap waits 160 ms
        // Torn down right after the list arrives; the test passes if the delayed title swap does
        // not throw once the activity is gone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test public void leavingRightAfterConfirmingIsQuiet() throws Exception {
        tap(screen(), "beijing");
        tap(screen(), "haidian");
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_add_city_ok_btn).performClick();
        controller.pause().stop().destroy();       // the city is still being saved; the page opens 1.5 s after
        // The save still finishes after destroy; the following 2 s cover the page opening due 1.5
        // s later.
        waitUntil(() -> new CityDao().getRealCityIds() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test public void cancelClosesTheSheetWithoutSaving() throws Exception {
        tap(screen(), "beijing");                  // a municipality goes straight to its districts
        tap(screen(), "haidian");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bottom_sheet_add_city_cancel_btn).performClick();
        assertFalse(sheet.isShowing());
        // Nothing stored, so getRealCityIds gives null.
        assertNull(new CityDao().getRealCityIds());
    }

    @Test public void searchesByTypingAndBackStepsUp() throws Exception {
        EditText input = (EditText) main.findViewById(R.id.search_city_et);
        // The field may not be visible yet when the fragment is first found.
        waitUntil(() -> input.isShown());
        input.setText("xiao");
        // A search result reads province, city and district joined by two spaces.
        tap(screen(), "zhejiang  hangzhou  xiaoshan");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_add_city_ok_btn));
        // Dismissed without confirming, so nothing is saved.
        ShadowDialog.getLatestDialog().dismiss();
        // Clearing the text brings the province list back.
        input.setText("");
        tap(screen(), "zhejiang");
        tap(screen(), "hangzhou");
        waitUntil(() -> find(screen(), "yuhang") != null);
        main.onBackPressed();                      // districts -> the province's cities
        // Shaoxing belongs to the province's city list, and yuhang gone shows the district list
        // has been replaced.
        waitUntil(() -> find(screen(), "shaoxing") != null && find(screen(), "yuhang") == null);
        main.onBackPressed();                      // cities -> provinces
        waitUntil(() -> find(screen(), "beijing") != null);
        main.onBackPressed();                      // provinces -> the weather page
        waitUntil(() -> main.findFragment("SearchCityFragment") == null);
        // With no city stored, the weather page offers the add-city button again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_city_fab).getVisibility());
    }
}
