/*
 * A row inflated from bottomsheet_aqi_item that shows a value, a type and an optional tip, all
 * filled in by setValues.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;

public class WeatherAqiItemView extends LinearLayout {
    private TextView valueTv;
    private TextView typeTv;
    private TextView tipsTv;

    public WeatherAqiItemView(Context context) {
        this(context, null);
    }

    public WeatherAqiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherAqiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bottomsheet_aqi_item, this, true);
        valueTv = (TextView) findViewById(R.id.bottom_sheet_aqi_value_tv);
        typeTv = (TextView) findViewById(R.id.bottom_sheet_aqi_type_tv);
        tipsTv = (TextView) findViewById(R.id.bottom_sheet_aqi_tips_tv);
    }

    /**
     * Needs at least three values, or indexing throws. An empty third value hides the tip line. A
     * later non-empty tip sets the text without changing visibility.
     */
    public void setValues(String... values) {
        valueTv.setText(values[0]);
        typeTv.setText(values[1]);
        if (TextUtils.isEmpty(values[2]))
            tipsTv.setVisibility(GONE);
        else
            tipsTv.setText(values[2]);
    }


}
