/*
 * Issues realtime and forecast loads for a city and routes their outcomes by key. Both requests
 * are built once from the constructor's context. saveRealtime reports through RealtimeSaveCallback
 * into onRealtimeSaved, while saveForecast hands a CityAddCallback to the forecast request.
 */
package com.melsalor.weather.citymanage;

import android.content.Context;

import com.melsalor.weather.request.Loadable;
import com.melsalor.weather.request.impl.ForecastRequest;
import com.melsalor.weather.request.impl.RealtimeRequest;

abstract class CityStoreHelper {
    private Loadable realtimeRequest;
    private Loadable forecastRequest;

    CityStoreHelper(Context context) {
        this.realtimeRequest = new RealtimeRequest(context);
        this.forecastRequest = new ForecastRequest(context);
    }

    /**
     * The first failed save's code, so a later successful report does not hide it.
     */
    Integer saveError;

    /**
     * Ignores successes and every failure after the first. For example, reports (false, 404) then
     * (false, 500) leave saveError at 404.
     */
    void noteFailure(boolean success, int code) {
        if (!success && saveError == null) {
            saveError = code;
        }
    }

    abstract void onRealtimeSaved(boolean success, int code, String key);

    void saveForecast(Context context, String key, String cityId, String cityName) {
        this.forecastRequest.load(context, key, new CityAddCallback(this, context, cityId, cityName, key));
    }

    abstract void onForecastSaved(boolean success, int code, String key);

    /**
     * The result arrives in onRealtimeSaved with the same key.
     */
    void saveRealtime(Context context, String key, String cityId, String cityName) {
        this.realtimeRequest.load(context, key, new RealtimeSaveCallback(this, context, cityId, cityName, key));
    }
}
