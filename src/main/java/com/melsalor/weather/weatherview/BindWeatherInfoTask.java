/*
 * Runnable that captures a WeatherInfo when constructed and later passes it to
 * RealInfoWeatherView.bindWeatherInfo, so the binding can be queued and run afterwards.
 */
package com.melsalor.weather.weatherview;

import com.melsalor.weather.model.WeatherInfo;

class BindWeatherInfoTask implements Runnable {
    private WeatherInfo data;
    RealInfoWeatherView weatherView;

    BindWeatherInfoTask(RealInfoWeatherView weatherView, WeatherInfo data) {
        this.weatherView = weatherView;
        this.data = data;
    }

    public void run() {
        this.weatherView.bindWeatherInfo(this.data);
    }
}
