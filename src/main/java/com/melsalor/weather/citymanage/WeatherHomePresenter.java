/*
 * Acts as the CityManageView of its own LocationWeatherLoader and turns the loader's reports into
 * progress and messages on the AppCallback. The constructor registers the user in the background
 * with a null argument. startLocating and refreshCity hand location work to the loader, and most
 * view callbacks just hide progress.
 */
package com.melsalor.weather.citymanage;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.request.UserScoped;
import com.melsalor.weather.request.impl.UserRegisterRequest;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.view.AppCallback;

public class WeatherHomePresenter implements CityManageView {
    private AppCallback view;
    private UserScoped store;
    private LocationWeatherLoader locator;

    public WeatherHomePresenter(Context context, AppCallback view) {
        this.view = view;
        store = new UserRegisterRequest(context);
        TaskExecutor.getInstance().execute(() -> store.register(null));
        locator = new LocationWeatherLoader(context, this);
    }

    @Override
    public void selectCity(String cityId) {

    }

    public void startLocating(final Handler handler) {
        locator.startLocation(handler);
    }

    public void refreshCity(String location) {
        // Passes a single id, so CityUpdateCallback's three-value name correction does not apply.
        locator.fetchCityWeather(location);

    }

    @Override
    public void setCityName(String city) {
        view.hideProgress();
    }

    @Override
    public void reloadCities() {
        view.hideProgress();
    }

    @Override
    public boolean isDeleteMode() {
        // Delete mode is reported as on in every case.
        return true;
    }

    @Override
    public void exitDeleteMode() {
        // Progress stays shown while no location is stored and hides once one exists.
        if (TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
            view.showProgress();
        } else {
            view.hideProgress();
        }
    }

    @Override
    public void removeCity(String cid) {
        view.showMessage(cid);
    }
}
