/*
 * Builds the air-quality bottom sheet. The constructor inflates a fixed layout into this view and
 * finds its row container; bindAqiData then copies six pollutant readings from an AqiData into
 * parallel value, label and tip arrays, and fillAqiRows renders them as three rows of two items.
 * The three arrays share one index order, so position i names the same pollutant in each.
 * bindAqiData returns the view itself so calls can be chained.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melsalor.weather.R;
import com.melsalor.weather.model.AqiData;

public class AqiBottomSheetView extends LinearLayout {
    String[] aqiLabels;
    String[] aqiTips;
    String[] aqiValues;
    private Context context;
    private LinearLayout container;
    private LayoutInflater inflater;

    public AqiBottomSheetView(Context context) {
        this(context, null);
    }

    public AqiBottomSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AqiBottomSheetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Attaches the layout to this view, so it must run before the container lookup below,
        // which searches this view's children.
        this.inflater.inflate(R.layout.bottomsheet_aqi, this, true);
        this.container = (LinearLayout) findViewById(R.id.bottom_sheet_aqi_container);
    }

    public AqiBottomSheetView bindAqiData(AqiData data) {
        this.aqiValues = new String[]{data.getPm25(), data.getPm10(), data.getNo2(), data.getSo2(), data.getCo(), data.getO3()};
        this.aqiLabels = new String[]{"PM2.5", "PM10", "NO2", "SO2", "CO", "O3"};
        this.aqiTips = new String[]{this.context.getString(R.string.weather_detail_aqi_tips_pm25), this.context.getString(R.string.weather_detail_aqi_tips_pm10), this.context.getString(R.string.weather_detail_aqi_tips_no2), this.context.getString(R.string.weather_detail_aqi_tips_so2), this.context.getString(R.string.weather_detail_aqi_tips_co), this.context.getString(R.string.weather_detail_aqi_tips_o3)};
        fillAqiRows();
        return this;
    }

    private void fillAqiRows() {
        // Drops rows from any earlier bind, so binding again replaces the rows instead of
        // appending to them.
        this.container.removeAllViews();
        // Each row holds two AQI items
        for (int i = 0; i < 6; i += 2) {
            // Inflated with no parent, so the row is attached only by the addView call below.
            View view = this.inflater.inflate(R.layout.bottomsheet_aqi_details, null, false);
            WeatherAqiItemView firstItemView = (WeatherAqiItemView) view.findViewById(R.id.bottom_sheet_aqi_first_view);
            WeatherAqiItemView secondItemView = (WeatherAqiItemView) view.findViewById(R.id.bottom_sheet_aqi_second_view);
            // i takes the values 0, 2 and 4, giving the pairs (0,1), (2,3) and (4,5); the loop
            // bound of 6 depends on every array holding exactly six entries.
            firstItemView.setValues(this.aqiValues[i], this.aqiLabels[i], this.aqiTips[i]);
            secondItemView.setValues(this.aqiValues[i + 1], this.aqiLabels[i + 1], this.aqiTips[i + 1]);
            this.container.addView(view);
        }
    }
}
