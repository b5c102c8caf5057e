package com.melsalor.weather.service;

import static com.melsalor.weather.manager.WeatherDataTest.load;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;

/** Not a test: a city stored as the app stores an added city, and made the location. */
public final class StoredCity {
    public static final String HANGZHOU = "101210101";
    public final WeatherInfo info;
    public final ForecastData forecast;

    public StoredCity(Application app) throws Exception {
        this(app, HANGZHOU, "杭州", "hangzhou");
    }

    /**
     * Loads the city from the stand-in server and stores it (as RealtimeSaveCallback does) as the location; the
     * caches then answer at once. The widget refreshes the two loads send are awaited and dropped.
     */
    public StoredCity(Application app, String cid, String cname, String ename) throws Exception {
        UpdateManager m = UpdateManager.getInstance();
        m.clearCache();
        info = (WeatherInfo) load(c -> m.updateReal(app, cid, c));
        forecast = (ForecastData) load(c -> m.updateForecast(app, cid, c));
        new RealDao(app).insert(info, cname, ename, 1);
        WeatherApp.getInstance().setLocation(cid);
        for (int i = 0; i < 100 && shadowOf(app).getAllStartedServices().size() < 2; i++) Thread.sleep(50);
        shadowOf(app).clearStartedServices();
    }
}
