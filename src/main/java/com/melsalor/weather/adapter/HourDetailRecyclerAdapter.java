/*
 * Binds one row per HourData entry. Each row shows the hour taken from the time string, the
 * weather text and an icon that switches to a night variant for clear weather after dark. It also
 * shows the wind and the temperature with its unit. The row count is the size of the list given at
 * construction.
 */
package com.melsalor.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsalor.weather.R;
import com.melsalor.weather.model.HourData;
import com.melsalor.weather.util.WeatherUtil;

import java.util.List;

public class HourDetailRecyclerAdapter extends RecyclerView.Adapter<HourDetailViewHolder> {
    private List<HourData> hours;
    private LayoutInflater inflater;
    private Context context;

    public HourDetailRecyclerAdapter(Context context, List<HourData> hours) {
        this.context = context;
        this.hours = hours;

        this.inflater = LayoutInflater.from(context);
    }

    public void bindItem(HourDetailViewHolder holder, final int i) {
        HourData data = hours.get(i);
        // Characters 8 to 9 of the time string are shown as the hour and, for clear weather,
        // parsed as a number, so the time needs at least 10 characters.
        String time = data.getTime().substring(8, 10);

        holder.timeText.setText(time + context.getString(R.string.custom_weather_hour_unit));
        // A recycled row must not keep another hour's weather or wind when a lookup fails or the
        // hour has no wind direction.
        holder.weatherText.setText("");
        holder.iconView.setImageDrawable(null);
        holder.windText.setText("");
        try {
            String code = data.getCode();
            holder.weatherText.setText(context.getString(WeatherUtil.getWeatherId(code)));

            // Use the night icon for clear weather at night hours
            if (code.equals("00")){
                int hour = Integer.parseInt(time);

                if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                    // Example: code 00 at a time whose hour part is 21 becomes 00n, which is then
                    // used for the icon; the weather text above has already used 00.
                    code += "n";
                }
            }
            holder.iconView.setImageResource(WeatherUtil.getWeatherIcon(code, context));

            // With no wind direction, the wind text stays empty.
            if (!TextUtils.isEmpty(data.getWindDirection())) {
                holder.windText.setText(
                        context.getString(WeatherUtil.getWindResId(data.getWindDirection())).trim() +
                        context.getString(WeatherUtil.getWindsResId(data.getWindPower())).trim());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // The temperature is set after the try, so it still shows when a lookup fails.
        holder.tempText.setText(data.getTemp() + context.getString(R.string.custom_weather_temp_unit));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in, which is held by reference.
        return hours.size();
    }

    @Override
    public void onBindViewHolder(HourDetailViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public HourDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.bottomsheet_hour_item, parent, false);
        return new HourDetailViewHolder(this, root);
    }
}
