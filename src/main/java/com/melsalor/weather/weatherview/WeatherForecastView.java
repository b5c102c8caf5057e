/*
 * Builds a weekly forecast panel from an inflated layout with a row of day labels, a row of icons,
 * an optional row of weather texts, and a chart view. Callers store the forecast with setData,
 * then chain animateIcons and showChart. animateChart resets the chart and every icon and text to
 * the "99" code. Icon and text updates are posted to a Handler on the thread that built the view,
 * so they run after the current message and read whatever data holds at that moment. The "more"
 * text forwards clicks to the WeatherView listener when one is set.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.WeatherUtil;

import java.util.Calendar;

/**
 * Weather forecast view.
 * Pack forecast icons, forecast texts and forecast chart into one class.
 * <p></p>
 * Substantially, this class consists of two layouts and a chart view.*/

public class WeatherForecastView extends RelativeLayout {

    private ForecastView chart;
    private Context context;
    private Handler handler;
    private LinearLayout iconLayout;
    private LinearLayout textLayout;
    private ForecastData data;
    private WeatherView listener;

    public WeatherForecastView(Context context) {
        this(context, null);
    }

    public WeatherForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Bound to the looper of the constructing thread; animateIcons and animateChart post their
        // work here.
        handler = new Handler();

        LayoutInflater.from(context).inflate(R.layout.weather_forecast_layout, this, true);
        iconLayout = (LinearLayout) findViewById(R.id.forecast_weather_ic_layout);
        textLayout = (LinearLayout) findViewById(R.id.forecast_weather_text_layout);
        chart = (ForecastView) findViewById(R.id.forecast_chart);
        TextView more = (TextView) findViewById(R.id.forecast_more_text);

        // The preference defaults to true; when false, only the text row is hidden, and
        // updateIcons and resetIcons still write its children.
        if (!((boolean) PrefsUtil.getPref(context, "setting_ui_weather_text_style", true))) {
            textLayout.setVisibility(View.GONE);
        }

        // Labels are computed once here from today's date; the method is public so the labels can
        // be recomputed later.
        updateWeekdays();
        more.setOnClickListener(this::onMoreClick);
    }

    private void setWeatherText(String code, TextView textView)
            throws IllegalAccessException, NoSuchFieldException {
        // The code is resolved to a string resource id by WeatherUtil, which may throw the two
        // declared exceptions.
        int resId = WeatherUtil.getWeatherId(code);
        textView.setText(context.getString(resId));
    }

    public void setListener(WeatherView listener) {
        this.listener = listener;
    }

    public WeatherForecastView setData(ForecastData data) {
        this.data = data;
        return this;
    }

    public WeatherForecastView animateIcons() {
        // The child count is captured now and handed to the posted task, which runs later.
        final int count = iconLayout.getChildCount();
        // data must be set before this task runs, since updateIcons reads its code lists for every
        // slot.
        handler.post(() -> updateIcons(count));
        return this;
    }

    public WeatherForecastView showChart() {
        // The chart receives the current data, so setData must come first.
        chart.postForecast(data);
        return this;
    }

    public void animateChart() {
        chart.postReset();
        final int count = iconLayout.getChildCount();
        handler.post(() -> resetIcons(count));
    }

    public void updateWeekdays() {

        String[] weeks = context.getResources().getStringArray(R.array.weeks);
        LinearLayout view = (LinearLayout) findViewById(R.id.forecast_day_layout);

        final int count = view.getChildCount();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < count; i++) {

            TextView tv = (TextView) view.getChildAt(i);
            // Slot i uses index (day + i - 1) wrapped once by 7. For example, with day = 3, slot 1
            // gets 3 and slot 5 gets 7, which wraps to 0.
            int start = i - 1 + day;

            if (start > 6) {

                start -= 7;
            }
            // Slot 0 always takes index 7, so the weeks array needs at least eight entries.
            if (i == 0) {

                start = 7;
            }

            tv.setText(weeks[start]);
        }
    }

    void onMoreClick(View v) {

        if (listener != null) {

            listener.showForecastSheet();
        }
    }

    /**
     * For each slot, takes the day code, or the night code when the day code is empty. Both code
     * lists need at least count entries.
     */
    void updateIcons(int count) {

        try {

            for (int i = 0; i < count; i++) {

                ImageView iconView = (ImageView) iconLayout.getChildAt(i);
                String code;

                if (data.getDayCodes().get(i).equals("")) {

                    code = data.getNightCodes().get(i);
                } else {

                    code = data.getDayCodes().get(i);
                }

                TextView textView = (TextView) textLayout.getChildAt(i);

                if (i == 0) {

                    int currentTime = WeatherUtil.getCurrentHour();
                    // The current hour is checked against the 18–23 and 0–5 ranges to decide
                    // whether it is night.
                    boolean whenNight = WeatherUtil.isBetween(currentTime, 18, 23)
                            || WeatherUtil.isBetween(currentTime, 0, 5);

                    // at night the first day shows the night weather
                    if (whenNight) {

                        // At night only slot 0 switches to the night code. An empty day code in
                        // later slots is the only other source of night codes.
                        code = data.getNightCodes().get(i);

                        // Only the night code "00" gets an "n" suffix before the text and icon
                        // lookups.
                        if (code.equals("00")) {

                            code = "00n";
                        }
                    }
                }

                setWeatherText(code, textView);
                // The same code drives both the text and the icon, so the two always match for a
                // slot.
                iconView.setImageResource(WeatherUtil.getWeatherIcon(code, context));
            }
        } catch (IllegalAccessException | NoSuchFieldException iae) {

            iae.printStackTrace();
        }
    }

    void resetIcons(int count) {

        try {

            for (int i = 0; i < count; i++) {

                ImageView iv = (ImageView) iconLayout.getChildAt(i);
                // Every slot gets the "99" icon and the text for code "99", the same state for all
                // slots.
                iv.setImageResource(R.drawable.ic_99);
                setWeatherText("99", (TextView) textLayout.getChildAt(i));
            }
        } catch (IllegalAccessException | NoSuchFieldException iae) {

            iae.printStackTrace();
        }
    }
}
