/*
 * Base for the persistent weather notification and for a separate alert notification. fetchWeather
 * starts two requests whose callbacks fill weatherInfo and forecast in either order, and each
 * callback calls postNotification. Posting happens only after both fields are set, and both are
 * then cleared, so the next round needs two fresh results. Subclasses supply the views through
 * buildNotification and use bindWeatherViews for the shared current-weather fields. Posting goes
 * through the job service's startForeground when that instance exists and through
 * NotificationManager otherwise, and removeNotification follows the same split.
 */
package com.melsalor.weather.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.ResourceIds;
import com.melsalor.weather.activity.SplashActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.WeatherUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class WeatherNotification {
    /**
     * This is the id of the ongoing notification. showWarning posts under notificationId + 1, so
     * the alert never replaces it.
     */
    private static int notificationId = 1;

    Context context;
    WeatherInfo weatherInfo;
    ForecastData forecast;
    private NotificationManager notificationManager;
    /**
     * This is read once in the constructor from preferences, defaulting to false. Subclasses
     * choose layouts from it, so a changed setting affects only instances created afterwards.
     */
    boolean lengthStyle;

    WeatherNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
        lengthStyle = (Boolean) PrefsUtil
            .getPref(context, "setting_notification_weather_length_style", false);
    }

    // Posts only once both the current weather and the forecast have arrived.
    final void postNotification() {
        if (weatherInfo == null || forecast == null) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Subclasses set the content views and the small icon here.
        buildNotification(builder, weatherInfo, forecast);
        // The preference, which defaults to true, does not hide the notification: false only
        // lowers its priority to PRIORITY_MIN.
        boolean priority = (Boolean) PrefsUtil.getPref(context, "setting_show_notification", true);
        if (priority) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        } else {
            builder.setPriority(Notification.PRIORITY_MIN);
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // Tapping the notification opens SplashActivity, with request code 0 and flags 0.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));
        // Marking it ongoing and adding FLAG_NO_CLEAR keeps the user and clear-all from dismissing
        // it.
        builder.setOngoing(true);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR;

        // If the job service is running, startForeground posts the notification and also makes the
        // service foreground; otherwise it is posted directly. Both paths use the same id, so
        // repeated posts update a single notification.
        WeatherJobService service = WeatherJobService.getInstance();
        if (service != null) {
            service.startForeground(notificationId, notification);
        } else {
            notificationManager.notify(notificationId, notification);
        }

        // Clearing both results means a later single callback cannot repost the previous round's
        // data.
        weatherInfo = null;
        forecast = null;
    }

    /**
     * Both requests use the same location and may finish in either order; postNotification waits
     * for the second one.
     */
    public void fetchWeather() {
        UpdateManager.getInstance().updateReal(context, WeatherApp.getInstance().getLocation(),
                new WeatherInfoCallback(this));
        UpdateManager.getInstance().updateForecast(context, WeatherApp.getInstance().getLocation(),
                new ForecastCallback(this));
    }

    void bindWeatherViews(RemoteViews views, WeatherInfo weatherInfo)
        throws IllegalAccessException, NoSuchFieldException {
        views.setTextViewText(R.id.notification_normal_weather,
                context.getString(WeatherUtil.getWeatherId(weatherInfo.getCode())));
        views.setTextViewText(R.id.notification_normal_temp, weatherInfo.getTemperature() +
            context.getString(R.string.custom_weather_temp_unit));
        // An empty or null AQI hides the divider and the air text. Otherwise the air text is the
        // first entry from getAqiInfo, a space, and the raw value.
        if (TextUtils.isEmpty(weatherInfo.getAqi())) {
            views.setViewVisibility(R.id.notification_normal_divider, View.GONE);
            views.setViewVisibility(R.id.notification_normal_air, View.GONE);
        } else {
            views.setTextViewText(R.id.notification_normal_air,
                    WeatherUtil.getAqiInfo(weatherInfo.getAqi(), context)[0] + " " +
                    weatherInfo.getAqi());
        }
        // WeatherApp.isChinese chooses between the two district names.
        views.setTextViewText(R.id.notification_normal_district,
                WeatherApp.isChinese ? weatherInfo.getDistrict() : weatherInfo.getDistrictEn());
        // The update time is treated as seconds. The 1000L factor makes the product a long, so
        // 3600 becomes 3,600,000 ms, and large values cannot overflow int.
        long millis = weatherInfo.getUpdateTime() * 1000L;
        views.setTextViewText(R.id.notification_normal_time,
                String.format(context.getString(R.string.custom_weather_time_sync_tips),
                        new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis))));
        String code = weatherInfo.getCode();
        // Code "00" uses the night icon "00n" in the evening and early morning
        if (code.equals("00")) {
            int hour = WeatherUtil.getCurrentHour();
            if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                code = "00n";
            }
        }
        views.setImageViewResource(R.id.notification_normal_icon,
                WeatherUtil.getWeatherIcon(code, context));
    }

    public void showWarning(WeatherInfo weatherInfo) {
        String warning = weatherInfo.getWarning();
        if (!TextUtils.isEmpty(warning)) {
            // Warning is "<type>_<level>"
            String[] arrays = warning.split("_");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            try {
                // The level and type texts are mapped to string resource ids by reading public int
                // fields of ResourceIds named after them.
                int levelId = ResourceIds.class.getField("weather_warn_level_" + arrays[1])
                    .getInt(new ResourceIds());
                int typeId = ResourceIds.class.getField("weather_warn_" + arrays[0])
                    .getInt(new ResourceIds());
                builder.setContentTitle(weatherInfo.getDistrict() +
                        context.getString(R.string.weather_alarm_fb) +
                        context.getString(levelId) + context.getString(typeId));
            } catch (IllegalAccessException | NoSuchFieldException | ArrayIndexOutOfBoundsException e) {
                // This fallback is used when a field is missing or the warning has no "_"; it puts
                // the raw level and type into the title. A warning without an underscore splits
                // into one element, so arrays[1] throws here as well, and the last title (district
                // plus a generic text) is used.
                try {
                    builder.setContentTitle(weatherInfo.getDistrict() +
                        context.getString(R.string.weather_alarm_fb) +
                        arrays[1] + String.format(context.getString(R.string.weather_warn_0),
                            arrays[0]));
                } catch (Exception e1) {
                    builder.setContentTitle(weatherInfo.getDistrict() +
                            context.getString(R.string.weather_alarm_fb_null));
                }
            }

            builder.setContentText(context.getString(R.string.weather_alarm_tips));
            builder.setSmallIcon(R.drawable.ic_new_releases_black);
            // Unlike the ongoing notification, the alert uses maximum priority, the default sound,
            // vibration and lights, public lock-screen visibility, and auto-cancel on tap.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            Intent intent = new Intent(context, SplashActivity.class);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));
            Notification notification = builder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId + 1, notification);
        }
    }

    abstract void buildNotification(NotificationCompat.Builder builder, WeatherInfo weatherInfo,
                                    ForecastData forecast);

    /**
     * stopForeground(true) removes the notification that startForeground posted, and a start
     * request is then sent to WeatherJobService. Without the service, the notification is
     * cancelled by its id.
     */
    public void removeNotification() {
        WeatherJobService service = WeatherJobService.getInstance();
        if (service != null) {
            service.stopForeground(true);
            context.startService(new Intent(context, WeatherJobService.class));
        } else {
            notificationManager.cancel(notificationId);
        }
    }

}
