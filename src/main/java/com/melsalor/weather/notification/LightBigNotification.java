/*
 * Builds the light-themed notification with a compact view and an expanded five-day forecast view.
 * It is the buildNotification hook that WeatherNotification.postNotification calls once weather
 * and forecast are both present. The compact layout is chosen by lengthStyle first and then by
 * EmuiUtil.isEmui(). bindWeatherViews fills the current-weather fields in both views, and the
 * expanded view also gets a label, an icon and a temperature range for each day, with view ids
 * looked up by reflection on ViewIds. The small status icon comes from the current weather code.
 */
package com.melsalor.weather.notification;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.ViewIds;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.EmuiUtil;
import com.melsalor.weather.util.WeatherUtil;

import java.util.Calendar;

public class LightBigNotification extends WeatherNotification {

    public LightBigNotification(Context context) {
        super(context);
    }

    /**
     * lengthStyle, read from preferences in the base constructor, selects the alternate expanded
     * layout.
     */
    int getBigLayout() {
        if (lengthStyle) {
            return R.layout.notification_big_miui_light_layout;
        } else {
            return R.layout.notification_big_light_layout;
        }
    }

    @Override
    void buildNotification(NotificationCompat.Builder builder, WeatherInfo weatherInfo,
                           ForecastData forecast) {
        try {
            RemoteViews views;
            if (lengthStyle) {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.notification_miui_normal_light_layout);
            } else {
                if (EmuiUtil.isEmui()) {
                    views = new RemoteViews(context.getPackageName(),
                            R.layout.notification_normal_cos_light_layout);
                } else {
                    views = new RemoteViews(context.getPackageName(),
                            R.layout.notification_normal_light_layout);
                }
            }
            bindWeatherViews(views, weatherInfo);
            builder.setCustomContentView(views);

            // The expanded view repeats the current-weather fields before the forecast columns are
            // added.
            RemoteViews bigViews = new RemoteViews(context.getPackageName(), getBigLayout());
            bindWeatherViews(bigViews, weatherInfo);
            String tempUnit = context.getString(R.string.custom_weather_temp_unit);
            String[] weeks = context.getResources().getStringArray(R.array.weeks);
            // Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY).
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            for (int i = 0; i < 5; i ++) {
                // Ids for column i are read from public int fields whose names end in 0 to 4. A
                // missing field throws NoSuchFieldException, which skips the rest of the method,
                // including the small icon.
                int dayViewId = ViewIds.class.getField("notification_forecast_day_" + i)
                        .getInt(new ViewIds());
                int iconViewId = ViewIds.class.getField("notification_forecast_icon_" + i)
                        .getInt(new ViewIds());
                int tempViewId = ViewIds.class.getField("notification_forecast_temp_" + i)
                        .getInt(new ViewIds());

                // Index 7 of the weeks array labels the first column
                int id = today + i - 1;
                // For columns 1 to 4 the index wraps into 0..6. For example, with today = 6
                // (FRIDAY), column 2 gives 6 + 2 - 1 = 7, which wraps to 0. The largest sum is 7 +
                // 4 - 1 = 10, so one subtraction is enough.
                if (id > 6)
                    id -= 7;
                if (i == 0)
                    id = 7;
                bigViews.setTextViewText(dayViewId, weeks[id]);
                // An empty day icon code falls back to the night icon code of the same day.
                bigViews.setImageViewResource(iconViewId, WeatherUtil.getWeatherIcon(
                        forecast.getDayIcons().get(i).equals("") ? forecast.getNightIcons().get(i) :
                                forecast.getDayIcons().get(i), context));
                // The text is "min/max" with the unit after each value; when day i has an empty
                // max, the max of day i + 1 is shown instead.
                bigViews.setTextViewText(tempViewId,
                        forecast.getMinTemps().get(i) + tempUnit + "/" +
                                (forecast.getMaxTemps().get(i).equals("") ?
                                        forecast.getMaxTemps().get(i + 1) : forecast.getMaxTemps().get(i)) + tempUnit);
            }
            builder.setCustomBigContentView(bigViews);

            // The small icon uses the same evening and early-morning switch from "00" to "00n"
            // that bindWeatherViews applies to the large icon.
            String code = weatherInfo.getCode();
            if (code.equals("00")) {
                int hour = WeatherUtil.getCurrentHour();
                if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                    code = "00n";
                }
            }
            builder.setSmallIcon(WeatherUtil.getWeatherIcon(code, context), 0);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
