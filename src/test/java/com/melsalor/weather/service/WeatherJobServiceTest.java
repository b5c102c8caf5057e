/*
 * Tests WeatherJobService against the local server: scheduling on create, a job run that refreshes
 * stale data and the widgets, and locating when no recent fix exists. startedServices drains
 * Robolectric's record of started services, so each call returns only what was started since the
 * previous call. The job run test polls the main looper and real time, because the refreshes
 * arrive after onStartJob returns.
 */
package com.melsalor.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.ResultReceiver;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.manager.WeatherDataTest;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.PrefsUtil;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The background refresh: the periodic job, its run for the stored city, and locating when the last fix is old. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobServiceTest {
    private HttpServer server;
    private Application app;

    @Before public void setUp() throws Exception {
        server = WeatherDataTest.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        server.stop(0);
    }

    private List<Intent> startedServices() {
        List<Intent> started = new ArrayList<>();
        // getNextStartedService removes each intent as it returns it, so this loop empties the
        // record.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) started.add(i);
        return started;
    }

    @Test public void theServiceSchedulesTheJobAndKeepsItOnDestroy() {
        ServiceController<WeatherJobService> job = Robolectric.buildService(WeatherJobService.class).create();
        // getInstance must return the service that create just made.
        assertSame(job.get(), WeatherJobService.getInstance());
        JobInfo info = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        // 1800000 ms is 30 minutes. isPersisted means the job was scheduled to survive a reboot.
        assertEquals(1800000, info.getIntervalMillis());
        assertTrue(info.isPersisted());
        // The first service started by onCreate is the widget refresh with type 0.
        Intent widgets = startedServices().get(0);
        assertEquals("com.melsalor.weather.action.refresh_widget_update", widgets.getAction());
        assertEquals(0, widgets.getIntExtra("com.melsalor.weather.action.refresh_widget_type", -1));
        job.destroy();
        // Destroying the service leaves job 1 pending with the scheduler.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1));
    }

    /** Realtime data older than 18 minutes and a forecast older than an hour are loaded again; then the widgets hear of it. */
    @Test public void aJobRunRefreshesTheStoredCityAndItsWidgets() throws Exception {
        StoredCity city = new StoredCity(app);
        // The update time is in seconds, 20 minutes ago, which is past the 18-minute limit, so the
        // run must reload it.
        city.info.setUpdateTime(System.currentTimeMillis() / 1000 - 20 * 60);
        // With location off, every started intent should be a widget refresh, which the loop
        // asserts.
        PrefsUtil.putPref(app, "setting_location", false);
        WeatherJobService job = Robolectric.buildService(WeatherJobService.class).create().get();
        // Drains the refresh started by onCreate so that it is not counted with those from the
        // run.
        startedServices();
        // false is asserted, and the widget refreshes arrive later, so the loop below polls for
        // them.
        assertFalse(job.onStartJob(null));
        Set<Integer> types = new HashSet<>();
        // Up to 100 rounds of 100 ms looper time plus a 100 ms sleep, stopping once two distinct
        // types have been seen.
        for (int i = 0; i < 100 && types.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            for (Intent refresh : startedServices()) {
                assertEquals("com.melsalor.weather.action.refresh_widget_update", refresh.getAction());
                types.add(refresh.getIntExtra("com.melsalor.weather.action.refresh_widget_type", -1));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(4, 5)), types);
        WeatherInfo now = (WeatherInfo) UpdateManager.getInstance().getCached(StoredCity.HANGZHOU, 0);
        // A cached update time within 60 seconds of now shows that the stale entry from above was
        // replaced.
        assertTrue(System.currentTimeMillis() / 1000 - now.getUpdateTime() < 60);
    }

    @Test public void anOldFixStartsLocatingWithTheResultReceiver() {
        // Only coarse location is granted here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        WeatherJobService job = Robolectric.buildService(WeatherJobService.class).create().get();
        startedServices();
        // No location_time has been stored, so it reads as 0 and the last fix counts as old.
        job.runPeriodicUpdate(null);
        Intent locate = startedServices().get(0);
        assertEquals(LocationService.class.getName(), locate.getComponent().getClassName());
        // The extra key is used exactly as the service reads it, spelling included.
        assertTrue(locate.getParcelableExtra("com.melsalor.weather.action.location.resultreciver") instanceof ResultReceiver);
        // Starting to locate records the current time in location_time.
        assertTrue(System.currentTimeMillis() - (Long) PrefsUtil.getPref(app, "location_time", 0L) < 60000);
    }
}
