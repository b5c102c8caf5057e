package com.melsalor.weather.presenter;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.LogUtil;

/**
 * Hands a city's real-time weather to the presenter. A failed load leaves the page as it is.
 */
final class CityWeatherCallback implements ResultCallback {
    final WeatherPresenter presenter;

    CityWeatherCallback(WeatherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            presenter.onWeatherInfo((WeatherInfo) result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        LogUtil.logError("realtime " + code + " " + msg);
    }
}
