/*
 * Receives the AQI data that WeatherDetailPresenter.loadAqi asks callUpdate for and shows it in an
 * AQI bottom sheet through the presenter's view. The sheet is built and shown on the activity's UI
 * thread, and errors are ignored.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.weatherview.AqiBottomSheetView;

final class AqiCallback implements ResultCallback {
    final WeatherDetailPresenter presenter;

    AqiCallback(WeatherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    void showAqi(AqiData aqi) {
        presenter.view.showDialog(new AqiBottomSheetView(presenter.activity).bindAqiData(aqi));
    }

    @Override
    public void onResult(Object result) {
        AqiData aqi = (AqiData) result;
        presenter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAqi(aqi);
            }
        });
    }

    @Override
    public void onError(int code, String reason) {

    }
}
