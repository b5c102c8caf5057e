/*
 * Runnable that stores an index at construction and passes it to WeatherForecastView.resetIcons
 * when run, so the reset can be deferred.
 */
package com.melsalor.weather.weatherview;

class ResetIconsTask implements Runnable {
    private int index;
    WeatherForecastView forecastView;

    ResetIconsTask(int index, WeatherForecastView forecastView) {
        this.index = index;
        this.forecastView = forecastView;
    }

    public void run() {
        this.forecastView.resetIcons(this.index);
    }
}
