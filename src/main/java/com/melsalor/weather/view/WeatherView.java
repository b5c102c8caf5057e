package com.melsalor.weather.view;

import android.view.View;

import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;

import java.util.List;

/**
 * View contract for the weather screen. Lists are raw, so the element type is whatever the caller
 * passes.
 */
public interface WeatherView {

    void showWeather(WeatherInfo info);

    void showDialog(View view);

    void showHours(List list);

    void hideWarning();

    void showTitle(String title);

    void setProgress(int progress);

    void setRange(int start, int end);

    void showCityWeather(String subTitle);

    void setColor(int statusBarColor);

    void showForecastSheet();

    void showHourSheet();

    void showWarnSheet();

    void setVisibility(int state);

    void showForecast(ForecastData data);

    void showNoCity();

    void animateForecast();

    void onRealViewClick(int index);

    /**
     * An index tile was clicked: level 0 is the AQI, level 1 the wind map.
     */
    default void onIndicateClick(int level) {
        onRealViewClick(level);
    }

    /**
     * The warning card was clicked: the warnings are fetched and shown in a sheet.
     */
    default void onAlarmClick() {
        showWarnSheet();
    }

    default void onLoadStart() {
    }

    default void onLoadEnd() {
    }
}
