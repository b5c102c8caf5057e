/*
 * Click listener bound to one WeatherIndicateView. On a click it passes that view, together with
 * the clicked view, to WeatherInfosView.onLeftItemClick.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class LeftItemClickListener implements View.OnClickListener {
    WeatherIndicateView view;
    WeatherInfosView infosView;

    LeftItemClickListener(WeatherInfosView infosView, WeatherIndicateView view) {
        this.infosView = infosView;
        this.view = view;
    }

    public void onClick(View v) {
        this.infosView.onLeftItemClick(this.view, v);
    }
}
