/*
 * Stores a fetched realtime result in the presenter, shows it and reports update type 0, which in
 * WeatherDetailPresenter also runs refreshRealtime. A null result and an error both end in
 * onRefreshRequested.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;

final class InfoCallback implements ResultCallback {
    final WeatherUpdatePresenter presenter;

    InfoCallback(WeatherUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            presenter.realtimeInfo = (WeatherInfo) result;
            presenter.onRealtimeLoaded(presenter.realtimeInfo);
            presenter.onUpdateResult(0);
        } else {
            presenter.onRefreshRequested();
        }
    }

    @Override
    public void onError(int code, String message) {
        presenter.onRefreshRequested();
    }
}
