/*
 * Runnable that calls SunnyRealWeatherView.startAnimations when run, so starting the animations
 * can be queued.
 */
package com.melsalor.weather.weatherview;

class StartAnimationsTask implements Runnable {
    SunnyRealWeatherView weatherView;

    StartAnimationsTask(SunnyRealWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    public void run() {
        this.weatherView.startAnimations();
    }
}
