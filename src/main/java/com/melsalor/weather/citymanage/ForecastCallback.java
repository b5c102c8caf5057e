/*
 * Handles hourly data requested by WeatherDetailPresenter.fetchHourly: a result is kept as the
 * presenter's forecast and its hours are shown. loadForecast then runs in the background to check
 * the data's age. A null result or an error hides the view.
 */
package com.melsalor.weather.citymanage;

import android.view.View;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData2;
import com.melsalor.weather.util.TaskExecutor;

final class ForecastCallback implements ResultCallback {
    final WeatherDetailPresenter presenter;

    ForecastCallback(WeatherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    void refreshForecast() {
        presenter.loadForecast();
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            presenter.forecast = (ForecastData2) result;
            presenter.view.showHours(presenter.forecast.getHours());
            // loadForecast reads presenter.forecast and returns early while it is null, so it must
            // be set first, as above.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    refreshForecast();
                }
            });
        } else {
            presenter.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String reason) {
        presenter.view.setVisibility(View.GONE);
    }
}
