/*
 * Stores Hangzhou, sets up QuickTitleSettingService and starts listening. It then checks that the
 * tile is active, that its label begins with the temperature, a degree sign and a space, and that
 * listening started WeatherJobService. A tap must then open MainActivity in a new task.
 */
package com.melsalor.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.service.quicksettings.Tile;

import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.manager.WeatherDataTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quick settings tile shows the stored city's weather from the stand-in server; a tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class QuickTileTest {
    private HttpServer server;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    @Test public void theTileShowsTheWeatherAndATapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoredCity city = new StoredCity(app);
        // setupService builds and creates the service before the test calls onStartListening by
        // hand.
        QuickTitleSettingService service = Robolectric.setupService(QuickTitleSettingService.class);
        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        // The label is passed as the assert message, so a failure shows the actual text.
        assertTrue(tile.getLabel().toString(), tile.getLabel().toString().startsWith(city.info.getTemp() + "° "));
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> i.getComponent().getClassName().equals(WeatherJobService.class.getName())));

        service.onClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // A service is not an activity context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
