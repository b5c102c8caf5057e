/*
 * Shared base for the app-widget providers: each subclass passes its own update action string, and
 * every refresh request goes to WidgetService as an Intent carrying that action and a numeric
 * refresh type. onReceive maps system broadcasts to a type: 0 for connectivity, boot and wallpaper
 * changes, 2 for provider, time, zone, date and locale changes, and 3 for next-alarm changes.
 * Anything else goes to AppWidgetProvider, which dispatches onUpdate, onEnabled and onDisabled.
 * onEnabled stores two preferences and starts WeatherJobService.
 */
package com.melsalor.weather.widget;

import android.app.AlarmManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.LogUtil;
import com.melsalor.weather.util.PrefsUtil;

public abstract class BaseWeatherWidgetProvider extends AppWidgetProvider {

	/**
	 * Set once by each subclass constructor and used as the action of every WidgetService intent.
	 */
	private String action;

    public BaseWeatherWidgetProvider(String action) {
        this.action = action;
    }

    /**
     * Builds a new Intent on each call, so every request carries the calling provider's action
     * together with the type under the refresh_widget_type extra.
     */
    void refreshWidget(Context context, int type) {
        Intent widgetService = new Intent(context, WidgetService.class);
        widgetService.setAction(action);
        widgetService.putExtra("com.melsalor.weather.action.refresh_widget_type", type);
        context.startService(widgetService);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Both flags are set to true each time a provider becomes enabled, before the job service
        // is started.
        PrefsUtil.putPref(context, "setting_update", true);
        PrefsUtil.putPref(context, "has_widget", true);
        Intent intent = new Intent(context, WeatherJobService.class);
        context.startService(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logInfoWithTag("AppWidgetProviders ===== onReceive == ", action);
        String intentAction = intent.getAction();
        LogUtil.logVerbose("Received intent " + intent.getAction());
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intentAction)) {
            refreshWidget(context, 0);
        } else if(Intent.ACTION_BOOT_COMPLETED.equals(intentAction)) {
            refreshWidget(context, 0);
		} else if (Intent.ACTION_PROVIDER_CHANGED.equals(intentAction)
				|| Intent.ACTION_TIME_CHANGED.equals(intentAction)
				|| Intent.ACTION_TIMEZONE_CHANGED.equals(intentAction)
				|| Intent.ACTION_DATE_CHANGED.equals(intentAction)
				|| Intent.ACTION_LOCALE_CHANGED.equals(intentAction)) {
			refreshWidget(context, 2);
			LogUtil.logDebug("ACTION_TIME_CHANGED =====");
		} else if (AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED.equals(intentAction)) {
			refreshWidget(context, 3);
		} else if (Intent.ACTION_WALLPAPER_CHANGED.equals(intentAction)) {
            refreshWidget(context, 0);
        } else {
        	//如果当前的接受的不是以上定义的action，那么就调用父类的默认接受方法
			LogUtil.logVerbose("We did not handle the intent, trigger normal handling");
			// Only this fallback reaches the framework's dispatch of update, enable and disable
			// broadcasts, so an action matched above never triggers onUpdate.
			super.onReceive(context, intent);
		}
    }
}
