/*
 * Fills the BaseWidgetService hooks for the 2x1 widget: layout, widget class, service class and
 * how weather fills the views. The widget shows city, temperature, the air-quality text and an
 * icon.
 */
package com.melsalor.weather.service;

import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.bean.Realtime;
import com.melsalor.weather.widget.Widget2x1;

public class Widget2x1Service extends BaseWidgetService {

    @Override
    protected final int getLayoutId() {
        return R.layout.weather_widget2x1;
    }

    /**
     * Empty, so this widget never receives a time or date.
     */
    @Override
    protected final void updateClock(RemoteViews remoteViews) {

    }

    @Override
    protected final void updateWeather(String city, Realtime realtime, String airQuallity, int icon, RemoteViews view) {
        view.setTextViewText(R.id.weather_city_2x1, city);
        // The temperature is written as returned, without the degree sign the other widgets add.
        view.setTextViewText(R.id.weather_temp_2x1, realtime.getTemp());

        view.setTextViewText(R.id.weather_air_2x1, airQuallity);
        view.setImageViewResource(R.id.weather_image_2x1, icon);
    }

    @Override
    protected final Class<?> getWidgetClass() {
        return Widget2x1.class;
    }

    @Override
    protected final Class<?> getServiceClass() {
        return Widget2x1Service.class;
    }

}
