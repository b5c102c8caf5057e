/*
 * Receives the forecast result for a WeatherNotification, stores it in the owner's forecast field
 * and asks the owner to post; an error leaves that field unchanged.
 */
package com.melsalor.weather.notification;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;

/**
 * Holds the owner so the result lands in the same instance that WeatherInfoCallback fills.
 */
final class ForecastCallback implements ResultCallback {

    final WeatherNotification owner;

    ForecastCallback(WeatherNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.forecast = (ForecastData) result;
        owner.postNotification();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
