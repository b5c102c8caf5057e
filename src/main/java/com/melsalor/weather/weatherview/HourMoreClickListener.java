/*
 * Click listener that forwards each click and the clicked view to HourWeatherView.onMoreClicked.
 */
package com.melsalor.weather.weatherview;

import android.view.View;

class HourMoreClickListener implements View.OnClickListener {
    HourWeatherView hourView;

    HourMoreClickListener(HourWeatherView hourView) {
        this.hourView = hourView;
    }

    public void onClick(View v) {
        this.hourView.onMoreClicked(v);
    }
}
