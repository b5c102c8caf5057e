/*
 * Looks up the nine child views of one forecast day row once, when the holder is created, so each
 * bind writes to them directly without searching the row again.
 */
package com.melsalor.weather.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;

/**
 * weekText and holidayText are cleared when a day has no day text. The other views are written on
 * every bind.
 */
class ForecastDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the superclass itemView field; both refer to the row passed to the constructor.
     */
    View itemView;
    /**
     * Owning adapter, kept for the holder's lifetime.
     */
    final ForecastDetailRecyclerAdapter adapter;

    ImageView iconView;
    TextView dayText;
    /**
     * Shows sunrise and sunset together; the adapter hides it when sunrise is empty.
     */
    TextView sunText;
    TextView dayWeatherText;
    TextView nightWeatherText;
    /**
     * Hidden by the adapter when the day has no air quality value.
     */
    TextView aqiText;
    /**
     * Shows the day and night temperatures formatted as one string.
     */
    TextView tempText;
    TextView weekText;
    TextView holidayText;

    ForecastDetailViewHolder(ForecastDetailRecyclerAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;
        iconView = (ImageView) itemView.findViewById(R.id.bottom_sheet_forecast_item_icon_iv);
        dayText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_day_tv);
        sunText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_sunss_tv);
        dayWeatherText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_day_weather_tv);
        nightWeatherText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_night_weather_tv);
        aqiText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_aqi_tv);
        tempText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_temp_tv);

        weekText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_week_tv);
        holidayText = (TextView) itemView.findViewById(R.id.bottom_sheet_forecast_item_holiday_tv);
    }
}
