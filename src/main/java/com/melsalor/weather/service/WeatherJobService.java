/*
 * Runs the app's periodic weather refresh as both a started service and a JobScheduler job.
 * onCreate reads the update setting, then schedules or cancels periodic job 1. It also publishes
 * the static instance, updates the notification and refreshes widgets. Each job run, or a direct
 * call from elsewhere, goes through runPeriodicUpdate, which either starts a new location lookup
 * or refreshes real-time and forecast data for the saved city. As the CityManageView handed to the
 * location loader, the service receives setCityName, reloadCities and exitDeleteMode, which
 * trigger the follow-up data, widget and notification refreshes.
 */
package com.melsalor.weather.service;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.melsalor.weather.action.update.impl.ForecastUpdate;
import com.melsalor.weather.action.update.impl.SimpleRealUpdate;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.citymanage.CityManageView;
import com.melsalor.weather.citymanage.LocationWeatherLoader;
import com.melsalor.weather.notification.LightBigNotification;
import com.melsalor.weather.notification.LightNormalNotification;
import com.melsalor.weather.notification.NormalBigNotification;
import com.melsalor.weather.notification.NormalNotification;
import com.melsalor.weather.notification.WeatherNotification;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.util.LogUtil;
import com.melsalor.weather.util.NetworkUtils;
import com.melsalor.weather.util.PrefsUtil;

public class WeatherJobService extends JobService implements CityManageView {
    /**
     * Null until the first onCreate; UserPresentReceiver starts the service when it finds null
     * here.
     */
    private static WeatherJobService instance = null;
    /**
     * Static copy of the setting_update preference taken in onCreate. onStartJob declines every
     * job while it is false.
     */
    private static boolean updateEnabled = false;
    private Handler handler;
    private JobScheduler jobScheduler;
    private LocationWeatherLoader locator;

    public static WeatherJobService getInstance() {
        return instance;
    }

    final void updateForecast() {
        new ForecastUpdate(getApplicationContext());
    }

    final void updateRealtime() {
        new SimpleRealUpdate(getApplicationContext());
    }

    /**
     * A true light-style flag selects the normal classes and a false one the light classes. For
     * example, style 2 with the flag false gives LightBigNotification. Styles other than 1 and 2
     * post nothing.
     */
    private void updateNotification() {
        if ((Boolean) PrefsUtil.getPref(getApplicationContext(), "setting_notification_weather", false)) {
            WeatherNotification n = null;
            int style = (Integer) PrefsUtil.getPref(getApplicationContext(), "setting_notification_weather_style", 0);
            if (style == 1) {
                if ((Boolean) PrefsUtil.getPref(getApplicationContext(), "setting_notification_weather_light_style", false)) {
                    n = new NormalNotification(getApplicationContext());
                } else {
                    n = new LightNormalNotification(getApplicationContext());
                }
            } else if (style == 2) {
                if ((Boolean) PrefsUtil.getPref(getApplicationContext(), "setting_notification_weather_light_style", false)) {
                    n = new NormalBigNotification(getApplicationContext());
                } else {
                    n = new LightBigNotification(getApplicationContext());
                }
            }
            if (n != null) {
                n.fetchWeather();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Go foreground with id 1001; InnerService takes the same id and removes the notification again
            startForeground(1001, new Notification());
            startService(new Intent(this, InnerService.class));
        }
    }

    /**
     * Sends the real-time and forecast requests together for the saved city, each with its own
     * callback; an empty location sends neither.
     */
    private void refreshData() {
        String cityId = WeatherApp.getInstance().getLocation();
        if (!TextUtils.isEmpty(cityId)) {
            UpdateManager.getInstance().updateReal(getApplicationContext(), cityId, new StaleDataCallback(this));
            UpdateManager.getInstance().updateForecast(getApplicationContext(), cityId, new JobRefreshCallback(this));
        }
    }

    /**
     * The type extra tells WidgetService what to refresh; onCreate sends 0 and reloadCities sends
     * 4.
     */
    private void refreshWidget(Context context, int type) {
        Intent intent = new Intent(context, WidgetService.class);
        intent.setAction("com.melsalor.weather.action.refresh_widget_update");
        intent.putExtra("com.melsalor.weather.action.refresh_widget_type", type);
        context.startService(intent);
    }

    /**
     * The name is ignored; each call reruns refreshData for the saved location.
     */
    public void setCityName(String cityName) {
        refreshData();
    }

    /**
     * Empty: selecting or removing a city has no effect in this service.
     */
    public void selectCity(String jsonCity) {
    }

    public void removeCity(String city) {
    }

    /**
     * Leaving delete mode here only starts a real-time update.
     */
    public void exitDeleteMode() {
        updateRealtime();
    }

    public boolean isDeleteMode() {
        return false;
    }

    public void reloadCities() {
        refreshWidget(getApplicationContext(), 4);
        updateNotification();
    }

    /**
     * params is null on a direct call such as UserPresentReceiver's, and then no job is finished.
     * For a real job, the finally block still calls jobFinished after an exception, with no
     * reschedule.
     */
    public void runPeriodicUpdate(JobParameters params) {
        try {
            // With no saved time the default 0 makes the age huge. So while setting_location is
            // on, the first run always tries to locate; for example, a last time 6 minutes ago
            // gives 6 > 5 and locates, while 5 minutes gives 5 and refreshes data instead.
            long lastLocationTime = (Long) PrefsUtil.getPref(getApplicationContext(), "location_time", 0L);
            long currentTime = System.currentTimeMillis();
            // Locate again only when the last location is more than five minutes old
            if ((Boolean) PrefsUtil.getPref(getApplicationContext(), "setting_location", true) && (currentTime - lastLocationTime) / 1000 / 60 > 5) {
                // Above Lollipop, coarse location permission is required. Without it nothing
                // locates, yet the time below is still saved, so no data refresh happens in this
                // run either.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        this.locator.startLocation(this.handler);
                    }
                } else {
                    this.locator.startLocation(this.handler);
                }
                // The time is stored when locating starts, not when a result arrives.
                PrefsUtil.putPref(getApplicationContext(), "location_time", currentTime);
            } else {
                refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (params != null) {
                jobFinished(params, false);
            }
        }
    }

    public void scheduleJob() {
        try {
            // Job id 1 replaces any earlier job with that id; it runs every 30 minutes (1800000
            // ms), survives reboot, and needs any network.
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), WeatherJobService.class.getName()));
            builder.setPeriodic(1800000);
            builder.setPersisted(true);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // Any exception from building or scheduling the job is only printed, leaving no job
            // scheduled.
            this.jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            this.jobScheduler.schedule(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fresh start command; onLowMemory posts it with a 60 ms delay.
     */
    void restartService() {
        startService(new Intent(getApplicationContext(), WeatherJobService.class));
    }

    /**
     * Same start command as restartService; onTrimMemory posts this one with a 60 ms delay.
     */
    void ensureRunning() {
        startService(new Intent(getApplicationContext(), WeatherJobService.class));
    }

    public void onCreate() {
        super.onCreate();
        LogUtil.logInfoWithTag("WeatherJobService", "onCreate");
        // Created on the thread running onCreate and passed to the locator's startLocation.
        this.handler = new Handler();
        this.locator = new LocationWeatherLoader(getApplicationContext(), this);
        updateEnabled = (Boolean) PrefsUtil.getPref(getApplicationContext(), "setting_update", true);
        if (updateEnabled) {
            scheduleJob();
        } else {
            // Auto refresh off cancels the persisted periodic job; destroying the service keeps it.
            ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(1);
        }
        // Static flag on WeatherApp set once the service has been created.
        WeatherApp.jobServiceStarted = true;
        // The instance is published before updateNotification and refreshWidget run.
        instance = this;
        updateNotification();
        refreshWidget(getApplicationContext(), 0);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        // After 60 ms a start command is sent to this service, which recreates it if it has been
        // stopped.
        new Handler().postDelayed(() -> restartService(), 60);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.logInfoWithTag("WeatherJobService", "onStartCommand");
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    /**
     * Jobs are skipped while updates are off or no network is reported. runPeriodicUpdate runs
     * inline and finishes the job itself, so false is returned in every case, meaning no work
     * remains.
     */
    public boolean onStartJob(JobParameters params) {
        if (!updateEnabled) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return false;
        }
        runPeriodicUpdate(params);
        return false;
    }

    /**
     * Returning false means an interrupted job is not rescheduled.
     */
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    /**
     * Runs for every trim level and does not call super before posting the delayed start.
     */
    public void onTrimMemory(int level) {
        System.gc();
        new Handler().postDelayed(() -> ensureRunning(), 60);
    }

    /**
     * Lives only for one start command: it stops itself straight away, and onBind returns null so
     * no client can bind.
     */
    public static class InnerService extends Service {
        @Nullable
        public IBinder onBind(Intent intent) {
            return null;
        }

        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(1001, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }
}
