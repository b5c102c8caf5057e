/*
 * Runnable that stores an index at construction and passes it to WeatherForecastView.updateIcons
 * when run, so the update can be deferred.
 */
package com.melsalor.weather.weatherview;

class UpdateIconsTask implements Runnable {
    private int index;
    WeatherForecastView forecastView;

    UpdateIconsTask(int index, WeatherForecastView forecastView) {
        this.index = index;
        this.forecastView = forecastView;
    }

    public void run() {
        this.forecastView.updateIcons(this.index);
    }
}
