/*
 * Receives the current-weather result for a WeatherNotification, stores it in the owner's
 * weatherInfo field and asks the owner to post; an error leaves that field unchanged.
 */
package com.melsalor.weather.notification;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;

/**
 * Pairs with ForecastCallback on the same owner, since posting needs both results.
 */
final class WeatherInfoCallback implements ResultCallback {

    final WeatherNotification owner;

    WeatherInfoCallback(WeatherNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.weatherInfo = (WeatherInfo) result;
        owner.postNotification();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
