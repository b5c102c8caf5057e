/*
 * Click listener that forwards every click, with the clicked view, to
 * RealInfoWeatherView.onCardClick.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class CardClickListener implements View.OnClickListener {
    RealInfoWeatherView weatherView;

    CardClickListener(RealInfoWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    public void onClick(View v) {
        this.weatherView.onCardClick(v);
    }
}
