/*
 * Receives the hourly data that WeatherDetailPresenter.loadForecast asks callUpdate for. It
 * replaces the presenter's forecast, shows its hours and then sets the ic_more drawable as the
 * view's progress on the UI thread; errors are ignored.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.R;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData2;

final class ForecastIconCallback implements ResultCallback {
    final WeatherDetailPresenter presenter;

    ForecastIconCallback(WeatherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    void showMoreIcon() {
        presenter.view.setProgress(R.drawable.ic_more);
    }

    @Override
    public void onResult(Object result) {
        presenter.forecast = (ForecastData2) result;
        presenter.view.showHours(presenter.forecast.getHours());
        presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMoreIcon();
            }
        });
    }

    @Override
    public void onError(int code, String reason) {
    }
}
