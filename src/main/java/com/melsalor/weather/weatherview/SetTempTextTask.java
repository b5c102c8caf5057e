/*
 * Runnable that captures a target TextView and its text, then passes both to
 * HourWeatherView.setTempText when run, so the temperature update can be deferred.
 */
package com.melsalor.weather.weatherview;

import android.widget.TextView;

class SetTempTextTask implements Runnable {
    private TextView target;
    private String text;
    HourWeatherView hourView;

    SetTempTextTask(HourWeatherView hourView, TextView target, String text) {
        this.hourView = hourView;
        this.target = target;
        this.text = text;
    }

    public void run() {
        this.hourView.setTempText(this.target, this.text);
    }
}
