package com.melsalor.weather.presenter;

import com.melsalor.weather.action.update.impl.ForecastUpdate;
import com.melsalor.weather.action.update.impl.RealUpdate;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.fragment.SingleCityFragment;
import com.melsalor.weather.listener.SingleCityListener;
import com.melsalor.weather.manager.UpdateLoader;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.ForecastInfo;
import com.melsalor.weather.model.ForecastInfo2;
import com.melsalor.weather.model.WeatherInfo;

/**
 * Loads the weather of one city page: the stored data first (memory, then database, then the
 * server when nothing is stored), then a fresh load from the server. Results reach the page as
 * ForecastInfo (current weather) and ForecastInfo2 (daily forecast), on any thread.
 */
public class WeatherPresenter {

    private BaseActivity activity;
    private SingleCityListener listener;
    private UpdateLoader loader;
    private String cityId;

    public WeatherPresenter(BaseActivity activity, SingleCityFragment fragment) {
        this.activity = activity;
        this.listener = fragment;
        this.loader = UpdateManager.getInstance();
    }

    public void loadCache(String cityId) {
        this.cityId = cityId;
        loader.updateReal(activity, cityId, new CityWeatherCallback(this));
        loader.updateForecast(activity, cityId, new CityForecastCallback(this));
    }

    public void loadWeather(String cityId) {
        this.cityId = cityId;
        loader.updateByClass(activity, cityId, RealUpdate.class.getName(), null, new CityWeatherCallback(this));
        loader.updateByClass(activity, cityId, ForecastUpdate.class.getName(), null, new CityForecastCallback(this));
    }

    public void refresh() {
        loadWeather(cityId);
    }

    void onWeatherInfo(WeatherInfo info) {
        listener.onDataLoaded(new ForecastInfo(info.getWeatherCode(), info.getTemp(), info.getAqi(),
                info.getRain(), null, null));
    }

    // The day's code, with the night's as its fallback; the day temperatures are the highs.
    void onForecastData(ForecastData data) {
        listener.onWeatherLoaded(new ForecastInfo2(data.getDayCodes(), data.getNightCodes(),
                data.getDayTemps(), data.getNightTemps()));
    }
}
