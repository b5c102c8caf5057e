/*
 * Shows a row of hourly forecast slots, each with an hour label, a weather icon and a temperature,
 * plus a control that asks the listener to open a fuller hour sheet. setHours stores the list and
 * fills the slots. Each text and image change is posted to a Handler bound to the thread that
 * built the view, and the setters run there later. The number of slots comes from the children
 * already in the inflated layout, not from the list length.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.model.HourData;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.WeatherView;

import java.util.List;

public class HourWeatherView extends LinearLayout {
    private LinearLayout scaleLayout;
    private LinearLayout iconLayout;
    private LinearLayout tempLayout;

    private List hours;
    private Context context;
    private Handler handler;
    private WeatherView listener;

    public HourWeatherView(Context context) {
        this(context, null);
    }

    public HourWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The no-argument Handler uses the Looper of the constructing thread, so the updates
        // posted from updateViews run on that thread.
        this.handler = new Handler();
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.weather_hour, this, true);
        scaleLayout = (LinearLayout) findViewById(R.id.hour_scale_layout);
        iconLayout = (LinearLayout) findViewById(R.id.hour_icon_layout);
        tempLayout = (LinearLayout) findViewById(R.id.hour_temp_layout);
        findViewById(R.id.hour_more_layout).setOnClickListener(v -> onMoreClicked(v));
    }

    private void postHour(TextView hourTv, String text) {
        handler.post(() -> setHourText(hourTv, text));
    }

    private void postIcon(ImageView imageView, String iconCode) {
        handler.post(() -> setIconResource(imageView, iconCode));
    }

    private void postTemp(TextView textView, String text) {
        handler.post(() -> setTempText(textView, text));
    }

    public void setListener(WeatherView listener) {
        this.listener = listener;
    }

    public void setHours(List hours) {
        this.hours = hours;
        updateViews();
    }

    /**
     * Requires setHours to have supplied a non-null list. Slot i shows entry i * 2, so four slots
     * use entries 0, 2, 4 and 6.
     */
    public void updateViews() {
        if (hours.size() == 0) {
            return;
        }
        int childCount = scaleLayout.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            try {
                HourData data = (HourData) hours.get(i * 2);
                // The characters at indexes 8 and 9 of the time string are taken as the hour, and
                // a shorter string throws and ends the loop.
                String hourStr = data.getTime().substring(8, 10);
                TextView textView = (TextView) scaleLayout.getChildAt(i);
                postHour(textView, hourStr);
                ImageView imageView = (ImageView) iconLayout.getChildAt(i);
                String iconCode = data.getIconCode();
                // Icon "00" becomes "00n" when WeatherUtil.isBetween accepts the hour for 18–23
                // or 0–5.
                if (iconCode.equals("00")) {
                    int hour = Integer.parseInt(hourStr);
                    if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                        iconCode = "00n";
                    }
                }
                postIcon(imageView, iconCode);
                String tempStr = data.getTemp();
                TextView txtView = (TextView) tempLayout.getChildAt(i);
                postTemp(txtView, tempStr);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    void onMoreClicked(View view) {
        // setListener must have been called before the first click.
        listener.showHourSheet();
    }

    void setHourText(TextView hourTv, String text) {
        hourTv.setText(text + context.getString(R.string.custom_weather_hour_unit));
    }

    void setIconResource(ImageView imageView, String iconCode) {
        try {
            imageView.setImageResource(WeatherUtil.getWeatherIcon(iconCode, context));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    void setTempText(TextView textView, String text) {
        textView.setText(text + context.getString(R.string.custom_weather_temp_unit));
    }
}
