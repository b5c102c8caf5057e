package com.melsalor.weather.service;

import static com.melsalor.weather.manager.WeatherDataTest.load;

import android.content.Context;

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

    public StoredCity(Context ctx) throws Exception {
        this(ctx, HANGZHOU, "杭州", "hangzhou");
    }

    /** Loads the city from the stand-in server, stores it and sets it as the location; the caches then answer at once. */
    public StoredCity(Context ctx, String cid, String cname, String ename) throws Exception {
        UpdateManager m = UpdateManager.getInstance();
        m.clearCache();
        new RealDao(ctx).insert(load(c -> m.updateReal(ctx, cid, c)), cname, ename, 1);
        WeatherApp.getInstance().setLocation(cid);
        m.clearCache();
        info = (WeatherInfo) load(c -> m.updateReal(ctx, cid, c));
        forecast = (ForecastData) load(c -> m.updateForecast(ctx, cid, c));
    }
}
