/*
 * Passes a loaded CityWarn to the presenter's showWarn; a null result also goes through, since the
 * cast accepts null. Errors are dropped without notifying anything.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.CityWarn;

final class WeatherDataCallback implements ResultCallback {

    final WeatherDetailPresenter presenter;

    WeatherDataCallback(WeatherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        CityWarn cityWarn = (CityWarn) result;
        this.presenter.showWarn(cityWarn);
    }

    @Override
    public void onError(int code, String message) {
    }
}
