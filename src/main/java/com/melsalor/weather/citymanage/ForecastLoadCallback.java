package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;

final class ForecastLoadCallback implements ResultCallback {

    final WeatherUpdatePresenter presenter;

    ForecastLoadCallback(WeatherUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // Both a null result and an error go to onRefreshRequested. Only a non-null result stores the
        // data and reports state 1.
        if (result != null) {
            this.presenter.forecastData = (ForecastData) result;
            this.presenter.onForecastLoaded(this.presenter.forecastData);
            this.presenter.onUpdateResult(1);
        } else {
            this.presenter.onRefreshRequested();
        }

    }

    @Override
    public void onError(int code, String message) {
        this.presenter.onRefreshRequested();
    }
}
