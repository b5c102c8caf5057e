/*
 * Application subclass that keeps a static reference to itself and, on create, prepares the city
 * database and records whether the device language is Chinese. It holds process-wide flags as
 * static fields. It caches the location city and the home activity class; each is read back from
 * PrefsUtil on first access and written through to it by its setter. On memory pressure it
 * requests garbage collection and then starts WeatherJobService after a short delay.
 */
package com.melsalor.weather.app;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.melsalor.weather.cache.CityDbHelper;
import com.melsalor.weather.service.WeatherJobService;
import com.melsalor.weather.util.CityDbCopier;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.WeatherUtil;

public class WeatherApp extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application object is created.
     */
    private static WeatherApp instance;
    public static boolean isChinese;
    public static boolean componentsReady = false;
    // 已进入首页; 由SplashActivity在打开首页时置为true
    public static boolean isLaunched = false;
    public static boolean jobServiceStarted = false;
    public static boolean usePrimaryIcon = false;
    // 定位城市，同时通过PrefsUtil保存
    private volatile String location;
    public static Class activityClass = null;

    public static WeatherApp getInstance() {
        return instance;
    }

    /**
     * Loads the activity class once from the "com.melsalor.weather.current.activity" pref, which
     * defaults to MainActivity. On ClassNotFoundException it returns null and tries again on the
     * next call.
     */
    public Class getActivityClass() {
        if (activityClass == null) {
            try {
                activityClass = Class.forName(
                                    (String) PrefsUtil.getPref(
                                        getApplicationContext(),
                                        "com.melsalor.weather" + ".current.activity",
                                        "com.melsalor.weather.activity" + ".MainActivity"));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return activityClass;
    }

    public String getLocation() {
        // A null or empty cached value is reloaded from the "location" pref on every call until a
        // non-empty one is stored.
        if (TextUtils.isEmpty(location)) {
            location = (String) PrefsUtil.getPref(this, "location", "");
        }
        return location;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initComponents, so getInstance is already non-null during component
        // setup.
        instance = this;
        initComponents();
    }

    /**
     * 初始化各个组件
     */
    public void initComponents() {
        // The CityDbCopier instance is not kept; only constructing it is needed here.
        new CityDbCopier(getApplicationContext());
        // Runs after the copier, so the city database is opened only once that step has finished.
        CityDbHelper.open().close();
        updateFirstLaunch();
    }

    public void setActivityClass(Class clazz) {
        if (clazz != null) {
            // The class name is stored so getActivityClass can restore it with Class.forName after
            // a restart. A null argument leaves both the pref and the cached field unchanged.
            PrefsUtil.putPref(getApplicationContext(), "com.melsalor.weather" + ".current.activity", clazz.getName());
            activityClass = clazz;
        }
    }

    public void updateFirstLaunch() {
        isChinese = WeatherUtil.isChinese(this);
    }

    /**
     * synchronized orders concurrent writers; getLocation is not synchronized and relies on the
     * field being volatile.
     */
    public synchronized void setLocation(String location) {
        this.location = location;
        PrefsUtil.putPref(this, "location", location);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
        // new Handler() uses the looper of the thread calling onTrimMemory, so the service starts
        // on that thread 60 ms later.
        new Handler().postDelayed(this::scheduleWeatherJobService, 60);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        new Handler().postDelayed(this::startWeatherJobService, 60);
    }

    void startWeatherJobService() {
        startService(new Intent(getApplicationContext(), WeatherJobService.class));
    }

    void scheduleWeatherJobService() {
        startService(new Intent(getApplicationContext(), WeatherJobService.class));
    }
}
