/*
 * Base for presenters that load a city's realtime and forecast weather through the UpdateManager
 * instance and refresh them only when stale. setCity records the city and starts a realtime load.
 * loadForecastWeather starts a forecast load whose callback stores forecastData and reports to the
 * hooks. refreshRealtime and refreshForecast use the cityId from setCity and compare the stored
 * data's time with now, requesting an update through callUpdate only when the data is past 18 or
 * 60 minutes old. Subclasses receive results and state codes through the abstract hooks.
 */
package com.melsalor.weather.citymanage;

import com.melsalor.weather.action.update.impl.ForecastUpdate;
import com.melsalor.weather.action.update.impl.RealUpdate;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.manager.UpdateLoader;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.LogUtil;

public abstract class WeatherUpdatePresenter {

    protected WeatherInfo realtimeInfo;
    protected ForecastData forecastData;
    protected String cityId;
    UpdateLoader loader;
    BaseActivity activity;

    WeatherUpdatePresenter(BaseActivity activity) {
        this.activity = activity;
        this.loader = UpdateManager.getInstance();
    }

    void refreshRealtime() {
        // No request is made until a first load has set realtimeInfo, because its last time is the
        // staleness reference.
        if (this.realtimeInfo == null) {
            return;
        }
        long lastTime = this.realtimeInfo.getLastTime();
        this.callUpdate(this.cityId, lastTime, 18, RealUpdate.class.getName(), new OwnerInfoCallback(this));
    }

    void refreshForecast() {
        if (this.forecastData == null) {
            return;
        }
        long updateTime = this.forecastData.getUpdateTime();
        this.callUpdate(this.cityId, updateTime, 60, ForecastUpdate.class.getName(), new ForecastUpdateCallback(this));
    }

    protected abstract void onForecastLoaded(ForecastData forecastData);

    public abstract void onRealtimeLoaded(WeatherInfo weatherInfo);

    // Runs the update of the given class only when the data is older than maxMinutes.
    void callUpdate(String cityId, long updateTime, int maxMinutes, String className, ResultCallback callback) {
        long now = System.currentTimeMillis() / 1000L;
        // Times are in seconds. Data from 1200 s ago gives 20 minutes, which exceeds 18, so a
        // realtime update runs but a forecast one does not. Integer division drops partial
        // minutes, so 18 min 59 s counts as 18. The test below is strictly greater than, so
        // exactly maxMinutes does not trigger an update.
        long minutes = (now - updateTime) / 60L;
        LogUtil.logInfoWithTag("current = " + System.currentTimeMillis() / 1000L, "time = " + updateTime + "   times = " + minutes + "  className == " + className);
        if (minutes > maxMinutes) {
            this.loader.updateByClass(this.activity, cityId, className, null, callback);
        }

    }

    protected abstract void onRefreshRequested();

    protected abstract void onLoadFailed();

    protected abstract void onUpdateResult(int state);

    public void setCity(String cityId) {
        this.cityId = cityId;
        this.loader.updateReal(this.activity, cityId, new InfoCallback(this));
    }

    public void loadForecastWeather(String cityId) {
        this.loader.updateForecast(this.activity, cityId, new ForecastLoadCallback(this));
    }
}
