/*
 * Runnable that captures a WeatherInfo at construction and passes it to
 * SunnyRealWeatherView.updateShine when run, so the shine update can be deferred.
 */
package com.melsalor.weather.weatherview;

import com.melsalor.weather.model.WeatherInfo;

class UpdateShineTask implements Runnable {
    private WeatherInfo data;
    SunnyRealWeatherView weatherView;

    UpdateShineTask(SunnyRealWeatherView weatherView, WeatherInfo data) {
        this.weatherView = weatherView;
        this.data = data;
    }

    public void run() {
        this.weatherView.updateShine(this.data);
    }
}
