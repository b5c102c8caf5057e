/*
 * Runnable that calls RealInfoWeatherView.refreshView when run, so the refresh can be queued and
 * run later.
 */
package com.melsalor.weather.weatherview;

class RefreshViewTask implements Runnable {
    RealInfoWeatherView weatherView;

    RefreshViewTask(RealInfoWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    public void run() {
        this.weatherView.refreshView();
    }
}
