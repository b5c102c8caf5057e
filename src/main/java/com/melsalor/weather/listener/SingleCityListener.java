package com.melsalor.weather.listener;

import com.melsalor.weather.model.ForecastInfo;
import com.melsalor.weather.model.ForecastInfo2;

/**
 * Callbacks of one city page: its weather data, loaded by WeatherPresenter, and a press on it.
 */
public interface SingleCityListener {

    void onPressed();

    void onWeatherLoaded(ForecastInfo2 weather);

    void onDataLoaded(ForecastInfo data);
}
