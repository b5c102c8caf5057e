/*
 * Click listener bound to one WeatherIndicateView. On a click it passes that view, together with
 * the clicked view, to WeatherInfosView.onRightItemClick.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class RightItemClickListener implements View.OnClickListener {
    WeatherIndicateView view;
    WeatherInfosView infosView;

    RightItemClickListener(WeatherInfosView infosView, WeatherIndicateView view) {
        this.infosView = infosView;
        this.view = view;
    }

    public void onClick(View v) {
        this.infosView.onRightItemClick(this.view, v);
    }
}
