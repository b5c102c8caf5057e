/*
 * Runnable that captures a target ImageView and a weather string, then passes both to
 * HourWeatherView.setIconResource when run, so setting the icon can be deferred until then.
 */
package com.melsalor.weather.weatherview;

import android.widget.ImageView;

class SetIconResourceTask implements Runnable {
    private ImageView target;
    private String weather;
    HourWeatherView hourView;

    SetIconResourceTask(HourWeatherView hourView, ImageView target, String weather) {
        this.hourView = hourView;
        this.target = target;
        this.weather = weather;
    }

    public void run() {
        this.hourView.setIconResource(this.target, this.weather);
    }
}
