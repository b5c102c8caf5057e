/*
 * Handles the first AQI result that WeatherDetailPresenter.loadCity requests for one city. The
 * data is shown in a bottom sheet on the UI thread. In the background the same data goes to the
 * presenter's loadAqi, which checks its age and may fetch newer data through AqiCallback.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.weatherview.AqiBottomSheetView;

final class CityAqiCallback implements ResultCallback {
    final WeatherDetailPresenter presenter;
    final String cityId;

    CityAqiCallback(WeatherDetailPresenter presenter, String cityId) {
        this.presenter = presenter;
        this.cityId = cityId;
    }

    void showAqi(AqiData aqi) {
        presenter.view.showDialog(new AqiBottomSheetView(presenter.activity).bindAqiData(aqi));
    }

    @Override
    public void onResult(final Object result) {
        // A null result shows nothing and skips the age check.
        if (result == null) {
            return;
        }
        final AqiData aqi = (AqiData) result;
        presenter.activity.runOnUiThread(() -> {
            showAqi(aqi);
        });
        TaskExecutor.getInstance().execute(() -> {
            loadAqi(cityId, aqi);
        });
    }

    @Override
    public void onError(int code, String reason) {

    }

    void loadAqi(String cityId, AqiData aqi) {
        presenter.loadAqi(cityId, aqi);
    }
}
