package com.melsalor.weather.presenter;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.LogUtil;

/**
 * Hands a city's daily forecast to the presenter. A failed load leaves the page as it is.
 */
final class CityForecastCallback implements ResultCallback {
    final WeatherPresenter presenter;

    CityForecastCallback(WeatherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            presenter.onForecastData((ForecastData) result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.logError("forecast " + code + " " + msg);
    }
}
