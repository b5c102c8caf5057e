/*
 * Stores a realtime load's result in RealDao under the city's id and name, then reports success
 * with code 200 to the helper. On error it reports failure with the request's own code. The
 * callback key passes through unchanged so that the helper can match the report.
 */
package com.melsalor.weather.citymanage;

import android.content.Context;

import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.callback.ResultCallback;

final class RealtimeSaveCallback implements ResultCallback {

    final Context context;
    final String cityId;
    final String cityName;
    final String callbackKey;
    final CityStoreHelper storeHelper;

    RealtimeSaveCallback(CityStoreHelper storeHelper, Context context, String cityId, String cityName, String callbackKey) {
        this.storeHelper = storeHelper;
        this.context = context;
        this.cityId = cityId;
        this.cityName = cityName;
        this.callbackKey = callbackKey;
    }

    @Override
    public void onResult(Object result) {
        RealDao realDao = new RealDao(this.context);
        // The insert comes before the report, so onRealtimeSaved(true, ...) follows a completed
        // insert call.
        realDao.insert(result, this.cityId, this.cityName, 1);
        this.storeHelper.onRealtimeSaved(true, 200, this.callbackKey);
    }

    @Override
    public void onError(int code, String message) {
        this.storeHelper.onRealtimeSaved(false, code, this.callbackKey);
    }
}
