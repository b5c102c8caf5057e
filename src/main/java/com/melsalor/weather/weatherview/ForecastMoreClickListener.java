/*
 * Click listener that forwards each click, with its view, to WeatherForecastView.onMoreClick.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class ForecastMoreClickListener implements View.OnClickListener {
    WeatherForecastView forecastView;

    ForecastMoreClickListener(WeatherForecastView forecastView) {
        this.forecastView = forecastView;
    }

    public void onClick(View v) {
        this.forecastView.onMoreClick(v);
    }
}
