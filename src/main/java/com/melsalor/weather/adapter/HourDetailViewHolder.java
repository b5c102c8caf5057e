/*
 * Holds the five child views of one hourly row, found once at creation so each bind only writes to
 * them; the adapter clears the weather, icon and wind views before each bind.
 */
package com.melsalor.weather.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;

class HourDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the superclass itemView field but refers to the same row view.
     */
    View itemView;
    final HourDetailRecyclerAdapter adapter;

    ImageView iconView;
    TextView timeText;
    TextView weatherText;
    TextView tempText;
    TextView windText;

    HourDetailViewHolder(HourDetailRecyclerAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        this.itemView = itemView;
        iconView = (ImageView) itemView.findViewById(R.id.bottom_sheet_hour_item_icon_iv);
        timeText = (TextView) itemView.findViewById(R.id.bottom_sheet_hour_item_time_tv);
        weatherText = (TextView) itemView.findViewById(R.id.bottom_sheet_hour_item_weather_tv);
        tempText = (TextView) itemView.findViewById(R.id.bottom_sheet_hour_item_temp_tv);
        windText = (TextView) itemView.findViewById(R.id.bottom_sheet_hour_item_wind_tv);
    }
}
