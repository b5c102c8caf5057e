/*
 * Runnable that calls WeatherInfosView.refresh when run, so a refresh can be queued.
 */
package com.melsalor.weather.weatherview;

class RefreshTask implements Runnable {
    WeatherInfosView infosView;

    RefreshTask(WeatherInfosView infosView) {
        this.infosView = infosView;
    }

    public void run() {
        this.infosView.refresh();
    }
}
