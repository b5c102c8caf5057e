/*
 * Fills the BaseWidgetService hooks for the 3x1 widget. It writes city, condition, temperature
 * with a degree sign, the air-quality text and an icon into the widget's views.
 */
package com.melsalor.weather.service;

import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.bean.Realtime;
import com.melsalor.weather.widget.Widget3x1;

public class Widget3x1Service extends BaseWidgetService {


    @Override
    protected final int getLayoutId() {
        return R.layout.widget3x1;
    }

    /**
     * Empty, so no clock or date is written for this widget.
     */
    @Override
    protected final void updateClock(RemoteViews remoteViews) {
    }

    @Override
    protected final void updateWeather(String city, Realtime realtime, String airQuallity, int icon, RemoteViews view) {
        view.setTextViewText(R.id.weather_city_3x1, city);
        view.setTextViewText(R.id.weather_condition_3x1, realtime.getWeather());
        view.setTextViewText(R.id.weather_temp_3x1, realtime.getTemp() + "°");

        // The air-quality string goes into the view named for low/high temperatures.
        view.setTextViewText(R.id.weather_low_high_3x1, airQuallity);

        view.setImageViewResource(R.id.weather_image_3x1, icon);
    }

    @Override
    protected final Class<?> getWidgetClass() {
        return Widget3x1.class;
    }

    @Override
    protected final Class<?> getServiceClass() {
        return Widget3x1Service.class;
    }
}
