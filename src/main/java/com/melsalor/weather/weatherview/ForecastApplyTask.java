/*
 * Runnable holding a ForecastView and ForecastData captured at construction. Running it calls
 * applyForecast with that data, so the update can be queued for later.
 */
package com.melsalor.weather.weatherview;

import com.melsalor.weather.model.ForecastData;

class ForecastApplyTask implements Runnable {
    ForecastData forecastData;
    ForecastView forecastView;

    ForecastApplyTask(ForecastView forecastView, ForecastData forecastData) {
        this.forecastView = forecastView;
        this.forecastData = forecastData;
    }

    public void run() {
        this.forecastView.applyForecast(this.forecastData);
    }
}
