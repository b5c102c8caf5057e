/*
 * Runnable that calls ForecastView.resetForecast when run, so the reset can be queued.
 */
package com.melsalor.weather.weatherview;

class ResetForecastTask implements Runnable {
    ForecastView forecastView;

    ResetForecastTask(ForecastView forecastView) {
        this.forecastView = forecastView;
    }

    public void run() {
        this.forecastView.resetForecast();
    }
}
