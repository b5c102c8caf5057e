/*
 * Runnable that captures a target TextView and its text, then passes both to
 * HourWeatherView.setHourText when run, so the text update can be deferred.
 */
package com.melsalor.weather.weatherview;

import android.widget.TextView;

class SetHourTextTask implements Runnable {
    private TextView target;
    private String text;
    HourWeatherView hourView;

    SetHourTextTask(HourWeatherView hourView, TextView target, String text) {
        this.hourView = hourView;
        this.target = target;
        this.text = text;
    }

    public void run() {
        this.hourView.setHourText(this.target, this.text);
    }
}
