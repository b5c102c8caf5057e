/*
 * Click listener that forwards each click, with its view, to RealWeatherView2.onCardClick.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class RealWeatherCardClickListener implements View.OnClickListener {
    RealWeatherView2 weatherView;

    RealWeatherCardClickListener(RealWeatherView2 weatherView) {
        this.weatherView = weatherView;
    }

    public void onClick(View v) {
        this.weatherView.onCardClick(v);
    }
}
