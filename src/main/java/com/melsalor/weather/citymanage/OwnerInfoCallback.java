/*
 * Stores and shows a realtime result like InfoCallback, but reports update type 2, for which
 * WeatherDetailPresenter only reapplies the details and refreshes nothing; errors are ignored.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.WeatherInfo;

final class OwnerInfoCallback implements ResultCallback {
    final WeatherUpdatePresenter owner;

    OwnerInfoCallback(WeatherUpdatePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.realtimeInfo = (WeatherInfo) result;
        owner.onRealtimeLoaded(owner.realtimeInfo);
        owner.onUpdateResult(2);
    }

    @Override
    public void onError(int code, String reason) {
    }
}
