package com.melsalor.weather.citymanage;

import android.content.Context;

import com.melsalor.weather.request.Loadable;
import com.melsalor.weather.request.impl.ForecastRequest;
import com.melsalor.weather.request.impl.RealtimeRequest;

/**
 * Each instance holds one realtime request and one forecast request, both built from the
 * constructor's context.
 */
abstract class CityStoreHelper {
    private Loadable dataLocalReq;
    private Loadable dataRemoteReq;

    CityStoreHelper(Context context) {
        this.dataLocalReq = new RealtimeRequest(context);
        this.dataRemoteReq = new ForecastRequest(context);
    }

    /**
     * The first failed save's code, so a later successful report does not hide it.
     */
    Integer saveError;

    void noteFailure(boolean success, int code) {
        if (!success && saveError == null) {
            saveError = code;
        }
    }

    abstract void onLocalSaved(boolean success, int code, String key);

    void saveRemote(Context context, String key, String cityId, String cityName) {
        this.dataRemoteReq.load(context, key, new CityAddCallback(this, context, cityId, cityName, key));
    }

    abstract void onRemoteSaved(boolean success, int code, String key);

    /**
     * The result arrives in onLocalSaved with the same key.
     */
    void saveLocal(Context context, String key, String cityId, String cityName) {
        this.dataLocalReq.load(context, key, new LocalSaveCallback(this, context, cityId, cityName, key));
    }
}
