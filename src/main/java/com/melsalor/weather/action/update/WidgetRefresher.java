/*
 * Reacts to fresh realtime or forecast data by asking WidgetService to refresh widgets. For
 * realtime data it also shows the weather notification and any new alert, chosen from user
 * preferences, and then applies a pending update flagged on the data.
 */
package com.melsalor.weather.action.update;

import android.content.Context;
import android.content.Intent;

import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.notification.LightBigNotification;
import com.melsalor.weather.notification.LightNormalNotification;
import com.melsalor.weather.notification.NormalBigNotification;
import com.melsalor.weather.notification.NormalNotification;
import com.melsalor.weather.notification.WeatherNotification;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;

class WidgetRefresher {

    private Context context;

    WidgetRefresher(Context context) {
        this.context = context;
        createNotifier();
    }

    private void refreshWidget(int type) {
        sendWidgetIntent(context, type);
    }

    /**
     * Picks a notification from preferences. With the weather notification on, style 1 gives
     * NormalNotification or LightNormalNotification and style 2 gives NormalBigNotification or
     * LightBigNotification, depending on the light-style flag; any other style gives none. If
     * alerts are on and nothing was picked, NormalNotification is used: notification off and
     * alerts on yields NormalNotification, while both off yields null.
     */
    private WeatherNotification createNotifier() {
        WeatherNotification notifier = null;
        if ((boolean) PrefsUtil.getPref(context,
                "setting_notification_weather", false)) {
            int style = (int) PrefsUtil.getPref(
                    context, "setting_notification_weather_style", 0);
            if (style == 1) {
                if ((boolean) PrefsUtil.getPref(context,
                        "setting_notification_weather_light_style", false))
                    notifier = new NormalNotification(context);
                else
                    notifier = new LightNormalNotification(context);
            } else if (style == 2) {
                if ((boolean) PrefsUtil.getPref(context,
                        "setting_notification_weather_light_style", false))
                    notifier = new NormalBigNotification(context);
                else
                    notifier = new LightBigNotification(context);
            }
        }

        if ((boolean) PrefsUtil.getPref(context, "setting_alerts_weather", false)) {
            if (notifier == null)
                notifier = new NormalNotification(context);
        }
        return notifier;
    }

    private void handleAlerts(WeatherInfo info) {
        WeatherNotification notifier = createNotifier();
        if (notifier != null) {
            // The notifier may exist only for alerts, so fetchWeather is checked again against the
            // notification preference.
            if ((boolean) PrefsUtil.getPref(context, "setting_notification_weather", false))
                notifier.fetchWeather();
            if (info.hasNewAlert()) {
                if ((boolean) PrefsUtil.getPref(context, "setting_alerts_weather", false))
                    notifier.showWarning(info);
                // The new-alert flag is cleared whenever a notifier exists, even with alerts off;
                // with no notifier it stays set.
                info.setNewAlert(false);
            }
        }
    }

    private void handleUpdateFlag(WeatherInfo info) {
        if (info.hasPendingUpdate()) {
            info.applyPendingUpdate();
            info.setPendingUpdate(false);
        }
    }

    private void sendWidgetIntent(Context context, int type) {
        Intent refresh = new Intent(context, WidgetService.class);
        refresh.setAction("com.melsalor.weather.action.refresh_widget_update");
        // WidgetService reads this type: 4 after realtime data, 5 after forecast data.
        refresh.putExtra("com.melsalor.weather.action.refresh_widget_type", type);
        context.startService(refresh);
    }

    void onRealData(WeatherInfo info) {
        refreshWidget(4);
        handleAlerts(info);
        handleUpdateFlag(info);
    }

    void onForecastData(ForecastData data) {
        refreshWidget(5);
    }


}
