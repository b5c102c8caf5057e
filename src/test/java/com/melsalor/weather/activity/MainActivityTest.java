/*
 * Runs MainActivity under Robolectric with has_data set to false, recreates it as a configuration
 * change would, and checks what its fragment manager holds afterwards.
 */
package com.melsalor.weather.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melsalor.weather.fragment.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home activity after a configuration change (rotation): still one weather page, one back step. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test public void recreatedHomeKeepsOneWeatherPage() throws Exception {
        Screens.freeWeatherLock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("has_data", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Screens.run(200) follows both setup and recreate, so whatever it drives happens before
        // the fragments are counted.
        Screens.run(200);
        controller.recreate();
        Screens.run(200);
        MainActivity home = controller.get();
        int pages = 0;
        // Only WeatherFragment instances are counted; a second one would mean the recreated
        // activity added a page on top of the one the fragment manager restored.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof WeatherFragment) pages++;
        assertEquals(1, pages);
        // A single back-stack entry shows that the weather page's transaction was not recorded
        // again on recreation.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
