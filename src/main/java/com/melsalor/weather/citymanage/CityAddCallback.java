package com.melsalor.weather.citymanage;

import android.content.Context;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.cache.ForecastCache;

/**
 * Stores the forecast and reports the forecast save to the owner, under the tag the owner uses to
 * match both save callbacks.
 */
final class CityAddCallback implements ResultCallback {
    final CityStoreHelper owner;
    final Context context;
    final String cityCode;
    final String cityName;
    final String cityTag;

    CityAddCallback(CityStoreHelper owner, Context context, String cityCode, String cityName, String cityTag) {
        this.owner = owner;
        this.context = context;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.cityTag = cityTag;
    }

    /**
     * Called when forecast data loaded.
     */
    @Override
    public void onResult(Object result) {
        new ForecastCache(context).insert(result, cityCode, cityName);
        // Success is reported with code 200; an error passes its own code through.
        owner.onForecastSaved(true, 200, cityTag);
    }

    @Override
    public void onError(int code, String msg) {
        owner.onForecastSaved(false, code, cityTag);
    }
}
