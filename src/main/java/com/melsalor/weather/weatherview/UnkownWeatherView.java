/*
 * Fallback background used when the weather class cannot be resolved or no city is set; it
 * supplies only a layout and a background drawable and ignores data updates.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;

import com.melsalor.weather.R;
import com.melsalor.weather.model.WeatherInfo;

public class UnkownWeatherView extends BaseWeatherView {

    public UnkownWeatherView(Context context, Handler handler) {
        super(context, handler);
    }


    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_unkown_bg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_unkown;
    }

    @Override
    public void onDataUpdate(WeatherInfo info) {

    }
}
