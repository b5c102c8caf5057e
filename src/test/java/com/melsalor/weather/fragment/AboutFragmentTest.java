/*
 * Opens the about page from the weather activity's menu and settings row, then checks the version
 * text, the data URI each row starts an activity with, the icon's fifth-tap spin with its
 * re-enabling after the looper advances, and the title bar's back button returning to settings. A
 * fresh local weather server is started per test and stopped afterwards. UiDriver.waitUntil waits
 * for each fragment change before the next step.
 */
package com.melsalor.weather.fragment;

import static com.melsalor.weather.fragment.UiDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.Screens;
import com.melsalor.weather.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About, reached from the weather page through settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private HttpServer server;

    @Before public void setUp() throws Exception {
        server = Screens.server();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    /**
     * Taps the row and returns the data of the next recorded activity start; if the tap started
     * nothing, getDataString fails on null.
     */
    private String opened(MainActivity main, int rowId) {
        main.findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    @Test public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        // No city is stored, so the weather page comes up empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab_menu).performClick();
        waitUntil(() -> main.findViewById(R.id.about_layout) != null);
        main.findViewById(R.id.about_layout).performClick();
        // The version view can exist before it is on screen, so both are awaited.
        waitUntil(() -> main.findViewById(R.id.about_version_txt) != null && main.findViewById(R.id.about_version_txt).isShown());
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.about_version_txt)).getText().toString());

        // Drains starts recorded earlier, so each opened() call reads the start made by its own
        // tap.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // This row's URI is checked by prefix only; the remaining rows are compared in full or,
        // for the last, by prefix.
        assertTrue(opened(main, R.id.about_jion_layout).startsWith("sinaweibo://sendweibo?content=%23Weather feedback%23"));
        assertEquals("sinaweibo://userinfo?uid=WEIBO_UID_1", opened(main, R.id.about_xiaoou_layout));
        assertEquals("sinaweibo://userinfo?uid=WEIBO_UID_2", opened(main, R.id.about_esen_layout));
        assertEquals("market://details?id=com.melsalor.weather", opened(main, R.id.about_score_layout));
        assertTrue(opened(main, R.id.about_givemoney_layout).startsWith("weixin://wxpay/bizpayurl"));

        View icon = main.findViewById(R.id.about_icon);
        for (int i = 0; i < 5; i++) icon.performClick();             // the fifth tap spins the icon
        assertNotNull(icon.getAnimation());
        // Disabled while spinning, so further taps cannot restart the animation.
        assertFalse(icon.isEnabled());
        // Four seconds of looper time are enough for the spin to end and the icon to be enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(icon.isEnabled());

        ((View) main.findViewById(R.id.about_titlebar).findViewById(R.id.mback_iv)).performClick();   // back to settings
        waitUntil(() -> main.findFragment("AboutFragment") == null);
        // Settings is back on screen once the about fragment is gone.
        assertTrue(main.findViewById(R.id.about_layout).isShown());
    }
}
