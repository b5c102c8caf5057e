/*
 * Builds the default-themed compact notification only, as the buildNotification hook that
 * WeatherNotification.postNotification calls. lengthStyle and then EmuiUtil.isEmui() choose the
 * layout, and bindWeatherViews fills it. The small icon is taken from the weather code, with "00"
 * replaced by "00n" when the hour is in the 18–23 or 0–5 range.
 */
package com.melsalor.weather.notification;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.EmuiUtil;
import com.melsalor.weather.util.WeatherUtil;

public class NormalNotification extends WeatherNotification {

    public NormalNotification(Context context) {
        super(context);
    }

    @Override
    void buildNotification(NotificationCompat.Builder builder, WeatherInfo weatherInfo,
                           ForecastData forecast) {
        // Only bindWeatherViews can throw the caught exceptions; when it does, the content view
        // and small icon are left unset.
        try {
            RemoteViews views;
            if (lengthStyle) {
                views = new RemoteViews(context.getPackageName(),
                        R.layout.notification_miui_normal_layout);
            } else {
                if (EmuiUtil.isEmui()) {
                    views = new RemoteViews(context.getPackageName(),
                            R.layout.notification_normal_cos_layout);
                } else {
                    views = new RemoteViews(context.getPackageName(),
                            R.layout.notification_normal_layout);
                }
            }
            bindWeatherViews(views, weatherInfo);
            builder.setCustomContentView(views);

            String code = weatherInfo.getCode();
            if (code.equals("00")) {
                int hour = WeatherUtil.getCurrentHour();
                if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                    code = "00n";
                }
            }
            // The icon level passed with the small icon is always 0.
            builder.setSmallIcon(WeatherUtil.getWeatherIcon(code, context), 0);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
