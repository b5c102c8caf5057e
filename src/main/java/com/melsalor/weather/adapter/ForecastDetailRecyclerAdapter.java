/*
 * Binds one row per forecast day in a bottom sheet list. It reads parallel lists from a
 * ForecastData at the same index for the icon, date and weekday, sunrise and sunset, day and night
 * weather with wind, air quality and the temperature range. The row count comes from the night
 * codes, so every other list needs at least that many entries. Labels come from WeatherUtil
 * lookups that map codes to resource ids and declare reflection exceptions.
 */
package com.melsalor.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsalor.weather.R;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.util.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ForecastDetailRecyclerAdapter extends RecyclerView.Adapter<ForecastDetailViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Fallback labels for today and the following 14 days, filled once in the constructor and not
     * refreshed afterwards.
     */
    private String[] dates;

    private List<String> dayCodes;
    private List<String> nightCodes;
    private List<String> dayWinds;
    private List<String> nightWinds;
    private List<String> dayWindPowers;
    private List<String> nightWindPowers;
    private List<String> dayTemps;
    private List<String> nightTemps;
    private List<String> dayTexts;
    private List<DailySunInfo> sunInfos;

    private List<String> holidayTexts;

    /**
     * The lists are taken from data by reference once, and initDates runs last because it needs
     * context to be assigned.
     */
    public ForecastDetailRecyclerAdapter(Context context, ForecastData data) {
        this.context = context;
        dayCodes = data.getDayCodes();
        nightCodes = data.getNightCodes();
        dayWinds = data.getDayWinds();
        nightWinds = data.getNightWinds();
        dayWindPowers = data.getDayWindPowers();
        nightWindPowers = data.getNightWindPowers();
        dayTemps = data.getDayTemps();
        nightTemps = data.getNightTemps();
        sunInfos = data.getSunInfos();
        dayTexts = data.getDayTexts();
        holidayTexts = data.getHolidayTexts();

        this.inflater = LayoutInflater.from(context);

        initDates();
    }

    private void initDates() {
        Calendar mDate = Calendar.getInstance();
        dates = new String[15];
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(context.getString(R.string.weather_detail_forecast_day_format), Locale.getDefault());

        // Stepping back one day first lets the loop add a day before each format, so dates[0] is
        // today and dates[14] is 14 days ahead.
        mDate.add(Calendar.DATE,-1);
        for (int i = 0; i < 15; i++) {
            mDate.add(Calendar.DATE,1);
            dates[i] = simpleDateFormat.format(mDate.getTime());
        }
    }

    public void bindItem(ForecastDetailViewHolder holder, int i) {
        try {
            // The icon falls back to the night code when the day code is empty; the day weather
            // text below still reads the day code as it is.
            String dayCode = TextUtils.isEmpty(dayCodes.get(i)) ? nightCodes.get(i) : dayCodes.get(i);

            holder.iconView.setImageResource(WeatherUtil.getWeatherIcon(dayCode, context));

            // The dates labels are used only when dayTexts is empty. That path supports at most 15
            // rows and clears the weekday and holiday labels of a recycled row.
            if (TextUtils.isEmpty(dayTexts.get(i))) {
                holder.dayText.setText(dates[i]);
                holder.weekText.setText("");
                holder.holidayText.setText("");
            } else {
                // Takes characters 4 to 5 and 6 to 7 of the trimmed day text and joins them with a
                // slash, so a text shaped like abcdefgh shows ef/gh; the trimmed text needs at
                // least 8 characters.
                holder.dayText.setText(
                        dayTexts.get(i).trim().substring(4, 6) +
                                "/" +
                                dayTexts.get(i).trim().substring(6, 8));
                holder.weekText.setText(WeatherUtil.getWeekday(dayTexts.get(i)));
                holder.holidayText.setText(holidayTexts.get(i).trim());
            }

            // An empty sunrise hides the whole sun line, sunset included; otherwise the line is
            // made visible again, since a recycled row may have hidden it.
            String sunRise = sunInfos.get(i).getSunrise();
            if (TextUtils.isEmpty(sunRise)) {
                holder.sunText.setVisibility(View.GONE);
            } else {
                holder.sunText.setText(String.format(context.getString(R.string.weather_detail_forecast_sunrise_sunset),
                        sunRise, sunInfos.get(i).getSunset()));
                holder.sunText.setVisibility(View.VISIBLE);
            }

            holder.dayWeatherText.setText(
                    String.format(context.getString(R.string.weather_detail_forecast_day_weather),
                            context.getString(WeatherUtil.getWeatherId(dayCodes.get(i))),
                            context.getString(WeatherUtil.getWindResId(dayWinds.get(i))),
                            context.getString(WeatherUtil.getWindsResId(dayWindPowers.get(i)))));

            holder.nightWeatherText.setText(
                    String.format(context.getString(R.string.weather_detail_forecast_night_weather),
                            context.getString(WeatherUtil.getWeatherId(nightCodes.get(i))),
                            context.getString(WeatherUtil.getWindResId(nightWinds.get(i))),
                            context.getString(WeatherUtil.getWindsResId(nightWindPowers.get(i)))));

            // Air quality follows the same pattern: hidden when empty, shown again when present.
            String aqi = sunInfos.get(i).getAqi();
            if (TextUtils.isEmpty(aqi)) {
                holder.aqiText.setVisibility(View.GONE);
            } else {
                holder.aqiText.setText(String.format(context.getString(R.string.weather_detail_forecast_aqi), aqi));
                holder.aqiText.setVisibility(View.VISIBLE);
            }

            // An empty day temperature borrows the next entry; the last row has none to borrow and
            // keeps its own.
            holder.tempText.setText(
                    String.format(context.getString(R.string.weather_detail_forecast_temp),
                            TextUtils.isEmpty(dayTemps.get(i)) && i + 1 < dayTemps.size() ? dayTemps.get(i + 1) : dayTemps.get(i),
                            nightTemps.get(i)));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // On a failed resource lookup the trace is printed and the bind ends at that point;
            // views not yet written keep their earlier content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Night codes set the row count, so each other list read by bindItem needs at least this
        // many entries.
        return nightCodes.size();
    }

    @Override
    public void onBindViewHolder(ForecastDetailViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ForecastDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with parent for layout parameters but not attached, because
        // RecyclerView attaches them itself.
        View root = inflater.inflate(R.layout.bottomsheet_forecast_item, parent, false);
        return new ForecastDetailViewHolder(this, root);
    }
}
