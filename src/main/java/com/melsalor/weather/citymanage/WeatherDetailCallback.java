/*
 * Handles a warning load for one city. If warnings are present, it shows a WarnBottomSheet. If
 * there are none and the data is under an hour old, it hides the warning and shows a tip snackbar;
 * both UI steps run on the activity's UI thread. Any non-null result is then handed to the
 * presenter's loadWarn in a TaskExecutor task, while null results and errors do nothing.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.R;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.util.SnackbarUtil;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.weatherview.WarnBottomSheet;

final class WeatherDetailCallback implements ResultCallback {

    final WeatherDetailPresenter presenter;
    final String cityId;

    WeatherDetailCallback(WeatherDetailPresenter presenter, String cityId) {
        this.presenter = presenter;
        this.cityId = cityId;
    }

    void renderWeather(final CityWarn cityWarn) {
        this.presenter.view.showDialog(new WarnBottomSheet(this.presenter.activity).setWarnings(this.cityId, cityWarn));
    }

    @Override
    public void onResult(Object result) {
        CityWarn cityWarn = (CityWarn) result;
        if (cityWarn != null) {
            // When the list is null or empty, the age check below applies. For example, an update
            // time 1800 s ago gives 30 minutes, under 60, so the tip appears; 3600 s ago gives 60,
            // so nothing is shown.
            if (cityWarn.getWarns() != null && cityWarn.getWarns().size() > 0) {
                this.presenter.activity.runOnUiThread(() -> renderWeather(cityWarn));
            } else if ((System.currentTimeMillis() / 1000L - cityWarn.getUpdateTime()) / 60L < 60L) {
                // No warnings left and data is less than an hour old: warnings were lifted.
                this.presenter.activity.runOnUiThread(() -> {
                    this.presenter.view.hideWarning();
                    SnackbarUtil.showSnackbar(this.presenter.activity, this.presenter.infosView, this.presenter.activity.getString(R.string.weather_detail_cancel_warn_tips));
                });
            }

            // Runs whether or not anything was shown, and is not ordered after the UI-thread work.
            TaskExecutor.getInstance().execute(() -> cacheWeather(cityId, cityWarn));
        }

    }

    @Override
    public void onError(int code, String message) {
    }

    void cacheWeather(String cityId, CityWarn cityWarn) {
        this.presenter.loadWarn(cityId, cityWarn);
    }
}
