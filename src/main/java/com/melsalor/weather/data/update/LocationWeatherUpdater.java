package com.melsalor.weather.data.update;

import android.app.Application;

import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.exception.NetworkException;
import com.melsalor.weather.request.impl.AqiRequest;
import com.melsalor.weather.request.impl.HourlyRequest;
import com.melsalor.weather.request.impl.WarningRequest;

/**
 * Refreshes what the location's weather page shows beside realtime and forecast: the hourly
 * forecast, the AQI and the warnings.
 */
public class LocationWeatherUpdater extends WeatherUpdater {

    public LocationWeatherUpdater(Application application) {
        super(application);
    }

    /**
     * The listener (may be null) hears each of the three results.
     */
    public void updateLocation(String cid, ResultCallback listener) throws NetworkException {
        load(new HourlyRequest(context), cid, new HourCache(context), listener);
        load(new AqiRequest(context), cid, new AqiDao(context), listener);
        load(new WarningRequest(context), cid, new WarnCache(context), listener);
    }
}
