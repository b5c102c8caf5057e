/*
 * Runnable that calls RealInfoWeatherView.updateOffsets when run, so recomputing offsets can be
 * queued.
 */
package com.melsalor.weather.weatherview;

class UpdateOffsetsTask implements Runnable {
    RealInfoWeatherView weatherView;

    UpdateOffsetsTask(RealInfoWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    public void run() {
        this.weatherView.updateOffsets();
    }
}
