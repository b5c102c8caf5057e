/*
 * Receives a forecast update that refreshForecast requested because the data was stale. It stores
 * the data on the presenter, passes it to onForecastLoaded and reports state 3; errors are
 * ignored.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;

final class ForecastUpdateCallback implements ResultCallback {

    final WeatherUpdatePresenter presenter;

    ForecastUpdateCallback(WeatherUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // The cast accepts null, in which case null is stored and forwarded.
        this.presenter.forecastData = (ForecastData) result;
        this.presenter.onForecastLoaded(this.presenter.forecastData);
        this.presenter.onUpdateResult(3);
    }

    @Override
    public void onError(int code, String message) {
    }
}
