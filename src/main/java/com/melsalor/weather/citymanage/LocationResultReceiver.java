/*
 * Turns result codes received by this ResultReceiver, delivered through the given Handler, into
 * actions on the LocationWeatherLoader's callback. Code 0 removes the city whose id is under key
 * "0" and leaves delete mode if it is active. Code 1 carries a located city: if that city is
 * already the app's location it is refreshed, otherwise its weather is cached and it is selected.
 * Code 2 only leaves delete mode, and other codes are ignored.
 */
package com.melsalor.weather.citymanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.melsalor.weather.app.WeatherApp;

final class LocationResultReceiver extends ResultReceiver {

    final LocationWeatherLoader presenter;

    LocationResultReceiver(LocationWeatherLoader presenter, Handler handler) {
        super(handler);
        this.presenter = presenter;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case 0:
                // resultData must be non-null for codes 0 and 1; a missing key yields a null
                // string from getString.
                this.presenter.callback.removeCity(resultData.getString("0"));
                if (this.presenter.callback.isDeleteMode()) {
                    this.presenter.callback.exitDeleteMode();
                }
                break;
            case 1:
                String cityId = resultData.getString("com.melsalor.weather.location.cityid");
                String district = resultData.getString("com.melsalor.weather.location.district");
                String cityName = resultData.getString("com.melsalor.weather.location.cityename");
                if (WeatherApp.getInstance().getLocation().equals(cityId)) {
                    this.presenter.refreshWeather(cityId, district, cityName);
                } else {
                    this.presenter.cacheWeatherAsync(this.presenter.context, cityId, district, cityName);
                    this.presenter.callback.selectCity(cityId);
                }
                break;
            case 2:
                if (this.presenter.callback.isDeleteMode()) {
                    this.presenter.callback.exitDeleteMode();
                }
                break;
            default:
                break;
        }

    }
}
