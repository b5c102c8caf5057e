/*
 * Exercises UpdateManager's update calls and the cache DAOs against a local WeatherServer that
 * runs on a free port with a fixed clock, so every run gets the same answers. Before each test the
 * server starts, the app is pointed at it through the "weather.server.url" system property, and
 * UpdateManager's memory cache is emptied, so every load goes over HTTP. load turns the callback
 * API into a blocking call by queueing whichever of onResult or onError fires first. fromDb checks
 * that a row was written to SQLite and reads the object rebuilt from it. The static startServer
 * and load are also used by the other test classes and by StoredCity.
 */
package com.melsalor.weather.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.CityDbHelper;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.ForecastData2;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.request.Loadable;
import com.melsalor.weather.request.impl.AqiRequest;
import com.melsalor.weather.request.impl.ForecastRequest;
import com.melsalor.weather.request.impl.HourlyRequest;
import com.melsalor.weather.request.impl.RealtimeRequest;
import com.melsalor.weather.request.impl.ShortRealtimeRequest;
import com.melsalor.weather.request.impl.WarningRequest;
import com.melsalor.weather.stub.WeatherServer;
import com.sun.net.httpserver.HttpServer;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weather data through UpdateManager and the update tasks, from the stand-in server into SQLite and back. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    /**
     * City id used as the key for every load, query and cache lookup in this class.
     */
    static final String HANGZHOU = "101210101";
    /**
     * A test that stops the server early sets this to null so that tearDown does not stop it a
     * second time.
     */
    private HttpServer server;
    private Context ctx;

    /** Starts the stand-in on a free port at 2024-07-06 10:00 China time (a rainstorm warning in Hangzhou). */
    public static HttpServer startServer() throws Exception {
        // Port 0 lets the operating system pick a free port. The fixed clock makes answers that
        // depend on time, such as the warning, repeat exactly from run to run.
        HttpServer s = WeatherServer.start(0, "stubs/server/cities.csv",
                Clock.fixed(Instant.parse("2024-07-06T02:00:00Z"), ZoneOffset.UTC));
        // This is set only after binding, because the port is not known before then. The base ends
        // in a slash so that request paths such as "action" can be appended to it.
        System.setProperty("weather.server.url", "http://127.0.0.1:" + s.getAddress().getPort() + "/weather/v1/");
        return s;
    }

    /** Runs a call with a callback; the result, or the error code. */
    public static Object load(java.util.function.Consumer<ResultCallback> call) throws InterruptedException {
        // The queue hands the answer from whichever thread runs the callback over to the waiting
        // test thread.
        final BlockingQueue<Object> q = new LinkedBlockingQueue<>();
        call.accept(new ResultCallback() {
            @Override public void onResult(Object result) { q.add(result); }
            // Only the Integer code is queued and the message is dropped, so callers compare the
            // result with an int such as WeatherServer.UNKNOWN_CITY.
            @Override public void onError(int code, String msg) { q.add(code); }
        });
        // poll returns null after 15 seconds without an answer, and the assert then fails with "no
        // answer" instead of letting the test hang.
        Object r = q.poll(15, TimeUnit.SECONDS);
        assertNotNull("no answer", r);
        return r;
    }

    @Before public void setUp() throws Exception {
        // A fresh server for each test means that a test which stops it or reroutes a path does
        // not affect the next one.
        server = startServer();
        ctx = RuntimeEnvironment.getApplication();
        // UpdateManager is a singleton, so entries left over from earlier tests in the same JVM
        // have to be cleared here.
        UpdateManager.getInstance().clearCache();
    }

    @After public void tearDown() {
        // The null check covers the test that stops the server itself and clears the field.
        if (server != null) server.stop(0);
    }

    /** The DAO wrote the row before the listener was told; the DAO then refills the memory cache. */
    private Object fromDb(BaseDao dao, int type) throws Exception {
        // The test fails if no row for the city exists. Since the memory cache was cleared,
        // getCached can only find an entry after this query.
        assertTrue(dao.queryByCity(HANGZHOU));
        return UpdateManager.getInstance().getCached(HANGZHOU, type);
    }

    /**
     * Loads the four kinds of data in turn, clears memory, then rebuilds each one from its DAO.
     * The counts 15, 24 and 1 are what the server returns for this city at its fixed clock.
     */
    @Test public void forecastHourlyAqiAndWarningsLoadIntoSqliteAndComeBack() throws Exception {
        UpdateManager m = UpdateManager.getInstance();
        ForecastData f = (ForecastData) load(c -> m.updateForecast(ctx, HANGZHOU, c));
        ForecastData2 h = (ForecastData2) load(c -> m.updateHour(ctx, HANGZHOU, c));
        AqiData a = (AqiData) load(c -> m.updateAqi(ctx, HANGZHOU, c));
        CityWarn w = (CityWarn) load(c -> m.updateWarn(ctx, HANGZHOU, c));
        assertEquals(15, f.getDayTemps().size());
        assertEquals(24, h.getHours().size());
        assertEquals(1, w.getWarnList().size());

        // From here on only SQLite holds the data, so the second set of objects must come from the
        // DAOs.
        m.clearCache();
        // The int passed on to getCached is the cache type key: 2 goes with ForecastCache, 3 with
        // HourCache, 1 with AqiDao and 4 with WarnCache, as paired on these lines.
        ForecastData f2 = (ForecastData) fromDb(new ForecastCache(ctx), 2);
        ForecastData2 h2 = (ForecastData2) fromDb(new HourCache(ctx), 3);
        AqiData a2 = (AqiData) fromDb(new AqiDao(ctx), 1);
        CityWarn w2 = (CityWarn) fromDb(new WarnCache(ctx), 4);
        // assertNotSame proves that f2 was rebuilt from the stored row and is not the object from
        // the first load. The following equals checks then compare sample fields, for example the
        // fourth day's sunset and the sixth hour's temperature.
        assertNotSame(f, f2);
        assertEquals(f.getDayTemps(), f2.getDayTemps());
        assertEquals(f.getSunInfos().get(3).getSunset(), f2.getSunInfos().get(3).getSunset());
        assertEquals(h.getHours().get(5).getTemp(), h2.getHours().get(5).getTemp());
        assertEquals(a.getPm25(), a2.getPm25());
        assertEquals(w.getWarnList().get(0).getWarnMsg(), w2.getWarnList().get(0).getWarnMsg());
        assertEquals(w.getUpdateTime(), w2.getUpdateTime());
    }

    /** The listener is told once the data is stored, so it finds the rows in SQLite. */
    @Test public void theListenerIsToldAfterTheDataIsStored() throws Exception {
        // The inner callback runs the query inside onResult and forwards its boolean, so true
        // shows the row already existed when the listener ran. An error is passed on as its code,
        // which then fails the comparison with true.
        assertEquals(true, load(c -> UpdateManager.getInstance().updateHour(ctx, HANGZHOU, new ResultCallback() {
            @Override public void onResult(Object r) { c.onResult(new HourCache(ctx).queryByCity(HANGZHOU)); }
            @Override public void onError(int code, String msg) { c.onError(code, msg); }
        })));
    }

    /** The copied database made back into version 1 gets the columns of the later versions when it is opened. */
    @Test public void aVersion1DatabaseIsUpgradedToVersion7() {
        // Flags 0 open the file read-write without creating it, so this call fails if city.db3
        // does not exist yet.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(ctx.getDatabasePath("city.db3").getPath(), null, 0);
        old.execSQL("drop table iw_real");
        old.execSQL("drop table iw_hour");
        old.execSQL("drop table iw_forecast");
        // The tables are recreated with only these columns, so any further column seen after
        // reopening must have been added by the helper's upgrade.
        old.execSQL("create table iw_real (cid TEXT, datetime INTEGER)");
        old.execSQL("create table iw_hour (cid TEXT)");
        old.execSQL("create table iw_forecast (cid TEXT)");
        // Setting the user version to 1 makes CityDbHelper.open treat the file as a version 1
        // database.
        old.setVersion(1);
        old.close();
        SQLiteDatabase db = CityDbHelper.open();
        Cursor real = db.query("iw_real", null, null, null, null, null, null);
        Cursor hour = db.query("iw_hour", null, null, null, null, null, null);
        // Lists are compared in order, so the added columns must follow the kept ones in exactly
        // this sequence.
        assertEquals(Arrays.asList("cid", "datetime", "notify_id", "ta", "autotime"), Arrays.asList(real.getColumnNames()));
        assertEquals(Arrays.asList("cid", "wd", "ws", "sd"), Arrays.asList(hour.getColumnNames()));
        real.close();
        hour.close();
        db.close();
    }

    @Test public void unknownCityAndUnreachableServerGetTheirErrorCodes() throws Exception {
        // An unknown id comes back through onError as the server's UNKNOWN_CITY code, and the next
        // line checks that no forecast row was stored for it.
        assertEquals(WeatherServer.UNKNOWN_CITY, load(c -> UpdateManager.getInstance().updateReal(ctx, "101999999", c)));
        assertFalse(new ForecastCache(ctx).queryByCity("101999999"));
        // Setting the field to null keeps tearDown from stopping the server again, and the next
        // request has nothing to connect to.
        server.stop(0);
        server = null;
        // 11 is the code this connection failure is expected to produce.
        assertEquals(11, load(c -> UpdateManager.getInstance().updateForecast(ctx, HANGZHOU, c)));
    }

    /** An error answer to a request sent without a listener is dropped, not thrown. */
    @Test public void requestsWithoutAListenerDropErrors() {
        // Each Loadable gets a null callback for an unknown city; the test passes as long as no
        // exception escapes load.
        for (Loadable r : new Loadable[]{new AqiRequest(ctx), new ForecastRequest(ctx), new HourlyRequest(ctx),
                new RealtimeRequest(ctx), new ShortRealtimeRequest(ctx), new WarningRequest(ctx)}) {
            r.load(ctx, "101999999", null);
        }
    }

    /** The short realtime answer flags a notify id other than the cached one. */
    @Test public void shortRealtimeFlagsAChangedNotifyId() throws Exception {
        WeatherInfo cached = (WeatherInfo) load(c -> UpdateManager.getInstance().updateReal(ctx, HANGZHOU, c));
        // Raises the notify id on the returned object by one, so it no longer equals the id that
        // the next short realtime answer carries.
        cached.setNewId(cached.getNewId() + 1);
        WeatherInfo info = (WeatherInfo) load(c -> new ShortRealtimeRequest(ctx).load(ctx, HANGZHOU, c));
        assertTrue(info.hasPendingUpdate());
    }

    /** A realtime answer whose range "r" has no '_' is still taken. */
    @Test public void realtimeRangeWithoutSeparator() throws Exception {
        // createContext throws on a path that is already registered, so the old handler has to be
        // removed before the fixed-body one is added.
        server.removeContext("/weather/v1/action");
        server.createContext("/weather/v1/action", ex -> {
            // "r" is "3", with no '_' in it. Of the fields in this body, only "t" is checked.
            byte[] b = "{\"code\":200,\"t\":\"30\",\"r\":\"3\",\"warn\":\"\",\"ta\":0}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        WeatherInfo info = (WeatherInfo) load(c -> new RealtimeRequest(ctx).load(ctx, HANGZHOU, c));
        // Reaching this assert means the range was parsed without throwing. The temperature shows
        // that the answer was taken.
        assertEquals("30", info.getTemperature());
    }
}
