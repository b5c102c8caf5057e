/*
 * Refreshes the app's home-screen widgets from intents: onHandleIntent maps each action to one
 * widget family, or to every family WidgetDao has recorded, and forwards the intent's refresh
 * type. Each family method builds a fresh RemoteViews for its layout and binds click targets. For
 * type 0 it starts current-weather or forecast loads; other types go through updateByType. Loads
 * end in CurrentWeatherCallback or ForecastWidgetCallback, which call updateWidgets with type 4 or
 * 5 to fill the views and push them to every placed id of that family.
 */
package com.melsalor.weather.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.melsalor.weather.R;
import com.melsalor.weather.ResourceIds;
import com.melsalor.weather.ViewIds;
import com.melsalor.weather.activity.SplashActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.WidgetDao;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.ChineseCalendar;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.widget.BigWidgetProvider;
import com.melsalor.weather.widget.ClassicWidgetProvider;
import com.melsalor.weather.widget.LightWidgetProvider;
import com.melsalor.weather.widget.NewBigWidgetProvider;
import com.melsalor.weather.widget.NewClassicWidgetProvider;
import com.melsalor.weather.widget.NormalWidgetProvider;
import com.melsalor.weather.widget.NormalWidgetProvider2;
import com.melsalor.weather.widget.NormalWidgetProvider3;
import com.melsalor.weather.widget.OnlyWeatherWidgetProvider;
import com.melsalor.weather.widget.SmallWidgetProvider;
import com.melsalor.weather.widget.WeatherWidget4x1;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * onHandleIntent runs on the IntentService worker thread, one intent at a time; the views it
 * builds are kept by the fetch callbacks until they push them.
 */
public class WidgetService extends IntentService {

    public WidgetService() {
        // Names the worker thread IntentService creates.
        super("WidgetService");
    }

    /**
     * Returns the next system alarm clock as text via formatAlarmTime, or null when no alarm is
     * scheduled; used by type 3 in updateWidgets.
     */
    private String getNextAlarmText() {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        AlarmManager.AlarmClockInfo info = manager.getNextAlarmClock();
        return info != null ? formatAlarmTime(this, info.getTriggerTime()) : null;
    }

    private void setNextAlarmText(RemoteViews updateViews, String nextAlarmText) {
    }

    /**
     * Picks a skeleton from the user's 24-hour setting (weekday, hour, minute, plus an AM/PM
     * marker in 12-hour mode) and lets getBestDateTimePattern order those fields for the default
     * locale.
     */
    private static String formatAlarmTime(Context context, long alarmTime) {
        String skeleton = DateFormat.is24HourFormat(context) ? "EHm" : "Ehma";
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton);
        return (String) DateFormat.format(pattern, alarmTime);
    }


    /**
     * Type 2 of updateWidgets: writes the text of a newly built ChineseCalendar into
     * widget_chinese_day.
     */
    private void setChineseDate(RemoteViews remoteView) {
        remoteView.setTextViewText(R.id.widget_chinese_day, new ChineseCalendar().toString());
    }


    /**
     * Package-private so the fetch callbacks can finish a refresh here. For each id it applies the
     * change named by type to the one shared RemoteViews, then pushes it: 3 alarm text, 2 Chinese
     * date, 4 current weather, 5 forecast. Any other type, such as 0, pushes the views as already
     * built. data must be a WeatherInfo for 4 and a ForecastData for 5, since those updaters cast
     * it. A null or empty id array does nothing.
     */
    final void updateWidgets(RemoteViews remoteView, int type, int[] appWidgetIds,
                             AppWidgetManager manager, Object data) {
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                switch (type) {
                    case 3:
                        setNextAlarmText(remoteView, getNextAlarmText());
                        break;
                    case 2:
                        setChineseDate(remoteView);
                        break;
                    case 4:
                        updateCurrentWeather(remoteView, data);
                        break;
                    case 5:
                        updateForecast(remoteView, data);
                        break;
                }
                manager.updateAppWidget(appWidgetId, remoteView);
            }
        }
    }

    // type 5 loads the forecast, type 4 the current weather; other types are applied directly
    private void updateByType(int type, AppWidgetManager manager, int[] appWidgetIds, RemoteViews remdoteView) {
        // Types 4 and 5 need fetched data, so they start a load whose callback later reaches
        // updateWidgets; type 2, for example, needs none and is pushed at once with null data.
        if (type == 5) {
            loadForecast(remdoteView, appWidgetIds, manager);
        } else if (type == 4) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateWidgets(remdoteView, type, appWidgetIds, manager, null);
        }
    }

    /**
     * Makes viewId launch packageName's launcher activity. getPackageInfo throws
     * NameNotFoundException for an uninstalled package, which skips the binding quietly, as does a
     * package without a launch intent; the view then keeps any click bound earlier.
     */
    private void bindLaunchIntent(PackageManager pm, String packageName, RemoteViews remoteViews,
                                  int viewId) {
        try {
            pm.getPackageInfo(packageName, 0);
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // NEW_TASK because the launch starts from the widget host rather than from an
                // activity of this app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                        intent, 0);
                remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Refreshes each family named in WidgetDao with the same type, matching provider simple class
     * names; unknown names are skipped and a null or empty list does nothing. WeatherWidget4x1 is
     * refreshed only by its own actions in onHandleIntent.
     */
    private void updateAllWidgets(int type) {
        List<String> widgetList = new WidgetDao().getWidgets();
        if (widgetList != null && widgetList.size() > 0) {
            for (String widgetName : widgetList) {
                if (widgetName.equals("ClassicWidgetProvider")) {
                    updateClassicWidget(type);
                } else if (widgetName.equals("NormalWidgetProvider")) {
                    updateNormalWidget(type);
                } else if (widgetName.equals("BigWidgetProvider")) {
                    updateBigWidget(type);
                } else if (widgetName.equals("SmallWidgetProvider")) {
                    updateSmallWidget(type);
                } else if (widgetName.equals("LightWidgetProvider")) {
                    updateLightWidget(type);
                } else if (widgetName.equals("NormalWidgetProvider2")) {
                    updateNormal2Widget(type);
                } else if (widgetName.equals("NormalWidgetProvider3")) {
                    updateNormal3Widget(type);
                } else if (widgetName.equals("NewClassicWidgetProvider")) {
                    updateNewClassicWidget(type);
                } else if (widgetName.equals("NewBigWidgetProvider")) {
                    updateNewBigWidget(type);
                } else if (widgetName.equals("OnlyWeatherWidgetProvider")) {
                    updateOnlyWeatherWidget(type);
                }
            }
        }
    }

    private void updateNormalWidget(int type) {
        ComponentName componentName = new ComponentName(this, NormalWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // Ids of all placed instances of this provider; with none, updateWidgets pushes nothing.
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        // A fresh RemoteViews each refresh; click bindings are made before any load starts so they
        // are present whenever a callback pushes these views.
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_normal_layout);
        bindClockClick(remdoteView, R.id.clock);
        // Runs for every type, so with type 0 the views are pushed once with only the clock click
        // before the weather load fills them.
        updateByType(type, manager, appWidgetIds, remdoteView);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * With type 0 the Chinese date is pushed at once, then the current-weather load fills the same
     * views and pushes them again; other types go through updateByType.
     */
    private void updateNewClassicWidget(int type) {
        ComponentName componentName = new ComponentName(this, NewClassicWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_new_classic_layout);
        bindClockClick(remdoteView, R.id.clock);
        if (type == 0) {
            updateWidgets(remdoteView, 2, appWidgetIds, manager, null);
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * Same steps as updateNormalWidget, for NormalWidgetProvider3 on widget_normal_3_layout.
     */
    private void updateNormal3Widget(int type) {
        ComponentName componentName = new ComponentName(this, NormalWidgetProvider3.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_normal_3_layout);
        bindClockClick(remdoteView, R.id.clock);
        updateByType(type, manager, appWidgetIds, remdoteView);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * Same steps as updateNormalWidget, for NormalWidgetProvider2 on widget_normal_2_layout, but
     * without a clock click.
     */
    private void updateNormal2Widget(int type) {
        ComponentName componentName = new ComponentName(this, NormalWidgetProvider2.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_normal_2_layout);
        updateByType(type, manager, appWidgetIds, remdoteView);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * OnlyWeatherWidgetProvider on widget_only_weatehr with a clock click; type 0 loads only the
     * current weather.
     */
    private void updateOnlyWeatherWidget(int type) {
        ComponentName componentName = new ComponentName(this, OnlyWeatherWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_only_weatehr);
        bindClockClick(remdoteView, R.id.clock);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * Type 0 starts both loads on one RemoteViews. RemoteViews keeps every action set on it and
     * each callback pushes the whole object, so the later callback pushes current weather and
     * forecast together. This is also the only layout that updateCurrentWeather gives a weather
     * background.
     */
    private void updateNewBigWidget(int type) {
        ComponentName componentName = new ComponentName(this, NewBigWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_new_big_provider);
        bindClockClick(remdoteView, R.id.clock);
        bindOpenAppClick(remdoteView, R.id.weather_panel);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
            loadForecast(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * BigWidgetProvider: the appwidget root opens the app and type 0 loads only the forecast.
     */
    private void updateBigWidget(int type) {
        ComponentName componentName = new ComponentName(this, BigWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_big_layout);
        bindOpenAppClick(remdoteView, R.id.appwidget);
        if (type == 0) {
            loadForecast(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * SmallWidgetProvider: the appwidget root opens the app and type 0 loads only the current
     * weather, with no clock click.
     */
    private void updateSmallWidget(int type) {
        ComponentName componentName = new ComponentName(this, SmallWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_samll_layout);
        bindOpenAppClick(remdoteView, R.id.appwidget);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * No clicks are bound here; the weather and date views get theirs from updateCurrentWeather
     * once a current-weather result arrives.
     */
    private void updateWeather4x1Widget(int type) {
        ComponentName componentName = new ComponentName(this, WeatherWidget4x1.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.weather_widget4x1);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * ClassicWidgetProvider with a clock click; type 0 loads the current weather.
     */
    private void updateClassicWidget(int type) {
        ComponentName componentName = new ComponentName(this, ClassicWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_classic_layout);
        bindClockClick(remdoteView, R.id.clock);
        if (type == 0) {
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * Fills five forecast slots from a ForecastData. Each slot's day, icon and temperature view
     * ids are read by reflection from ViewIds fields named with the slot index, e.g.
     * notification_forecast_temp_3. A missing field throws, ends the loop and leaves later slots
     * unfilled. Every list needs at least five entries.
     */
    private void updateForecast(RemoteViews remdoteView, Object data) {
        try {
            ForecastData forecastData = (ForecastData) data;
            String unit = getString(R.string.custom_weather_temp_unit);
            String[] weeks = getResources().getStringArray(R.array.weeks);
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            for (int i = 0; i < 5; i++) {
                int dayId = ViewIds.class.getField("notification_forecast_day_" + i).getInt(new ViewIds());
                int iconId = ViewIds.class.getField("notification_forecast_icon_" + i).getInt(new ViewIds());
                int textId = ViewIds.class.getField("notification_forecast_temp_" + i).getInt(new ViewIds());
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so i + day - 1 wraps after 6, e.g. Friday
                // (6) and slot 2 give 7, wrapped to 0. Slot 0 always uses weeks[7], so the array
                // needs eight entries.
                int displayDay = i + currentDay - 1;
                if (displayDay > 6) {
                    displayDay = displayDay - 7;
                }
                if (i == 0) {
                    displayDay = 7;
                }
                remdoteView.setTextViewText(dayId, weeks[displayDay]);
                String dayIcon = forecastData.getDayIcons().get(i);
                // An empty day icon falls back to the same slot's night icon.
                String displayCode = dayIcon.equals("") ? forecastData.getNightIcons().get(i) : dayIcon;
                int iconRes = WeatherUtil.getWeatherIcon(displayCode, getApplicationContext());
                remdoteView.setImageViewResource(iconId, iconRes);
                String dayTemperature = forecastData.getDayTemps().get(i);
                String nightTemperatures = forecastData.getNightTemps().get(i);
                // An empty night temperature borrows the next slot's, e.g. slot 0 takes
                // getNightTemps().get(1), so the list then needs an entry at i + 1.
                nightTemperatures = nightTemperatures.equals("") ? forecastData.getNightTemps().get(i + 1) : nightTemperatures;

                // Day "28" and night "19" give "28" + unit + "/19" + unit.
                remdoteView.setTextViewText(textId, dayTemperature + unit + "/" + nightTemperatures + unit);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the current-weather views from a WeatherInfo, which data must be. Texts go first, so
     * they are already set if the background lookup below throws; the caught exception is printed
     * and the method returns.
     */
    private void updateCurrentWeather(RemoteViews remoteViews, Object data) {
        try {
            WeatherInfo weatherInfo = (WeatherInfo) data;
            remoteViews.setTextViewText(R.id.widget_weather_condition,
                    getString(WeatherUtil.getWeatherId(weatherInfo.getWeatherCode())));
            remoteViews.setTextViewText(R.id.widget_weather_city, weatherInfo.getCity());
            remoteViews.setTextViewText(R.id.widget_weather_temp,
                    weatherInfo.getTemp() + getString(R.string.custom_weather_temp_unit));
            // A null or empty AQI shows the weather_aqi_null text and skips getAqiInfo.
            if (TextUtils.isEmpty(weatherInfo.getAqi())) {
                remoteViews.setTextViewText(R.id.widget_weather_aqi, getString(R.string.weather_aqi_null));
            } else {
                String aqiDesc = WeatherUtil.getAqiInfo(weatherInfo.getAqi(), getApplicationContext())[0];
                // Descriptions under four characters get the AQI value appended, e.g. a
                // two-character description and AQI "35" give description + " 35"; longer ones
                // stand alone.
                String aqiText = aqiDesc.length() < 4 ? aqiDesc + " " + weatherInfo.getAqi() : aqiDesc;
                remoteViews.setTextViewText(R.id.widget_weather_aqi, aqiText);
            }
            // Only the new big layout gets a weather background. ResourceIds field
            // "weather_w_<code>" gives a string resource, and its text names the R.drawable
            // field that holds the drawable. An unknown code throws, which skips colours, icon and
            // click bindings below.
            if (remoteViews.getLayoutId() == R.layout.widget_new_big_provider) {//更新背景图片
                int fieldId = ResourceIds.class.getField("weather_w_" + weatherInfo.getWeatherCode().trim()).getInt(new ResourceIds());
                String field = getString(fieldId);
                // R.drawable fields are static, so getInt(null) reads the drawable id.
                int resId = R.drawable.class.getField(field).getInt(null);
                remoteViews.setInt(R.id.widget_real_bg_layout, "setBackgroundResource", resId);
            }
            //更新颜色
            int color = Color.WHITE;
            // All these texts and the divider share one colour: white, or
            // weather_forecast_day_text_color when the setting_widget_color_dark pref is true; the
            // icon below is tinted with it too.
            int[] viewIds = {R.id.widget_weather_condition, R.id.widget_weather_city, R.id.widget_weather_temp,
                    R.id.widget_weather_aqi, R.id.divider, R.id.clock, R.id.widget_date, R.id.widget_chinese_day};
            boolean isDarkTheme = (boolean) PrefsUtil.getPref(getApplicationContext(), "setting_widget_color_dark", false);
            if (isDarkTheme) {
                color = getResources().getColor(R.color.weather_forecast_day_text_color);
            }
            setTextColors(remoteViews, viewIds, color);

            String weatherCode = weatherInfo.getWeatherCode();
            // code 00 uses its night variant between 18:00 and 05:59
            if (weatherCode.equals("00")) {
                int hour = WeatherUtil.getCurrentHour();
                if (WeatherUtil.isBetween(hour, 18, 23) || WeatherUtil.isBetween(hour, 0, 5)) {
                    weatherCode = "00n";
                }
            }
            // Only the icon uses the night code; the condition text above came from the raw code.
            remoteViews.setImageViewResource(R.id.widget_weather_image,
                    WeatherUtil.getWeatherIcon(weatherCode, this));
            remoteViews.setInt(R.id.widget_weather_image, "setColorFilter", color);
            // Weather views open SplashActivity; the date views open the calendar chosen in
            // bindCalendarClick.
            bindOpenAppClick(remoteViews, R.id.widget_weather_image);
            bindOpenAppClick(remoteViews, R.id.widget_weather_city);
            bindOpenAppClick(remoteViews, R.id.widget_weather_temp);
            bindOpenAppClick(remoteViews, R.id.widget_weather_aqi);
            bindOpenAppClick(remoteViews, R.id.widget_weather_condition);

            bindCalendarClick(remoteViews, R.id.widget_date);
            bindCalendarClick(remoteViews, R.id.widget_chinese_day);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like updateNewClassicWidget, but updateByType also runs first for every type, so type 0
     * pushes the bare views, then the Chinese date, then starts the weather load.
     */
    private void updateLightWidget(int type) {
        ComponentName componentName = new ComponentName(this, LightWidgetProvider.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        RemoteViews remdoteView = new RemoteViews(getPackageName(), R.layout.widget_light_layout);
        bindClockClick(remdoteView, R.id.clock);
        updateByType(type, manager, appWidgetIds, remdoteView);
        if (type == 0) {
            updateWidgets(remdoteView, 2, appWidgetIds, manager, null);
            loadCurrentWeather(remdoteView, appWidgetIds, manager);
        } else {
            updateByType(type, manager, appWidgetIds, remdoteView);
        }
    }

    /**
     * Reads the calendar choice from prefs, defaulting to this app's package, and uses it as a
     * package name. An empty value binds any calendar app through ACTION_MAIN with
     * CATEGORY_APP_CALENDAR; otherwise the view is bound only if that package is installed and
     * launchable.
     */
    private void bindCalendarClick(RemoteViews remoteViews, int viewId) {
        String className = (String) PrefsUtil.getPref(getApplicationContext(),
                "setting_widget_open_calendar_class_name", "com.melsalor.weather");
        PackageManager pm = getPackageManager();
        if (TextUtils.isEmpty(className)) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR);
            PendingIntent appPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(viewId, appPendingIntent);
        } else {
            bindLaunchIntent(pm, className, remoteViews, viewId);
        }
    }

    /**
     * Same choice for the clock. An empty value tries each CLOCK_PACKAGES entry in order; every
     * installed one rebinds the view, so the last installed entry wins.
     */
    private void bindClockClick(RemoteViews remoteViews, int viewId) {
        String className = (String) PrefsUtil.getPref(getApplicationContext(),
                "setting_widget_open_clock_class_name", "com.melsalor.weather");
        PackageManager pm = getPackageManager();
        if (TextUtils.isEmpty(className)) {
            for (String packageName : CLOCK_PACKAGES) {
                bindLaunchIntent(pm, packageName, remoteViews, viewId);
            }
        } else {
            bindLaunchIntent(pm, className, remoteViews, viewId);
        }
    }

    /**
     * Fallback clock packages; order matters since later installed entries override earlier ones.
     */
    private static final String[] CLOCK_PACKAGES = {"com.google.android.deskclock", "com.android.deskclock"};


    /**
     * Opens SplashActivity. With the same intent and request code 0, all views bound this way
     * share one PendingIntent.
     */
    private void bindOpenAppClick(RemoteViews views, int viewId) {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    private void setTextColors(RemoteViews remoteViews, int[] textView, int color) {
        for (int view : textView) {
            remoteViews.setTextColor(view, color);
        }
    }

    /**
     * Starts a forecast fetch for WeatherApp's current location; the callback finishes the refresh
     * through updateWidgets with type 5, and a failed fetch leaves the widgets unchanged.
     */
    private void loadForecast(RemoteViews remoteViews, int[] appWidgetIds, AppWidgetManager manager) {
        UpdateManager.getInstance().updateForecast(getApplicationContext(),
                WeatherApp.getInstance().getLocation(), new ForecastWidgetCallback(this, remoteViews, appWidgetIds, manager));
    }

    /**
     * Current-weather counterpart of loadForecast, finishing through updateWidgets with type 4.
     */
    private void loadCurrentWeather(RemoteViews remoteViews, int[] appWidgetIds, AppWidgetManager manager) {
        UpdateManager.getInstance().updateReal(getApplicationContext(), WeatherApp.getInstance().getLocation(), new CurrentWeatherCallback(this, remoteViews, appWidgetIds, manager));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Ignores intents with no action. The refresh type extra defaults to 0, a full load of the
     * family's data. Each update action picks one family, refresh_widget_update refreshes all
     * recorded families, and unknown actions do nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action))
            return;
        int type = intent.getIntExtra("com.melsalor.weather.action.refresh_widget_type", 0);
        if (action.equals("com.melsalor.weather.classic.update.action")) {
            updateClassicWidget(type);
        } else if (action.equals("com.melsalor.weather.nomal.update.action")) {
            updateNormalWidget(type);
        } else if (action.equals("com.melsalor.weather.nomal2.update.action")) {
            updateNormal2Widget(type);
        } else if (action.equals("com.melsalor.weather.nomal3.update.action")) {
            updateNormal3Widget(type);
        } else if (action.equals("com.melsalor.weather.big.update.action")) {
            updateBigWidget(type);
        } else if (action.equals("com.melsalor.weather.small.update.action")) {
            updateSmallWidget(type);
        } else if (action.equals("com.melsalor.weather.light.update.action")) {
            updateLightWidget(type);
        } else if (action.equals("com.melsalor.weather.new.classic.update.action")) {
            updateNewClassicWidget(type);
        } else if (action.equals("com.melsalor.weather.new.big.update.action")) {
            updateNewBigWidget(type);
        } else if (action.equals("com.melsalor.weather.new.only.update.action")) {
            updateOnlyWeatherWidget(type);
        } else if (action.equals("com.melsalor.weather.action.refresh_widget_update")) {
            updateAllWidgets(type);
        } else if (action.equals("com.melsalor.weateht.widget.reg.time")
                || action.equals("com.melsalor.weateht.widget.weather")) {
            // WeatherWidget4x1 sends its clock and weather actions here; its clock views tick by
            // themselves, so both load the current weather for it.
            updateWeather4x1Widget(type);
        }
    }


}
