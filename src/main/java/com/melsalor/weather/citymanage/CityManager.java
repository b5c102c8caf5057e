/*
 * Backs a city management screen. It refuses to delete the located city; for any other city it
 * clears that city's cached weather in a background task. It also loads the installed apps for
 * paged display and keeps the list once built. Database and package-manager work is handed to
 * TaskExecutor, and results go back through the CityListCallback, so its showPage is also called
 * from inside the executor's task. updateCity runs in the background and sizes the widget step
 * display. reloadCity also runs in the background and requests fresh realtime and forecast data
 * for the view's current city name.
 */
package com.melsalor.weather.citymanage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.cache.WidgetDao;
import com.melsalor.weather.view.CityListCallback;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.AppInfo;
import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityManager {
    private CityListCallback view;
    private BaseActivity activity;
    /**
     * Null until the first complete scan. It is volatile so that a list published by the worker
     * task is seen by later loadAppIcons calls on other threads.
     */
    private volatile List appList;

    public CityManager(BaseActivity activity, CityListCallback view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Returns false and shows a toast when cityId equals the location held by WeatherApp.
     * Otherwise it returns true at once, before the deletion has run, so the passed collections
     * change later inside the executor's task.
     */
    public boolean deleteCity(String cityId, HashMap cityMap, List cityItems, List cityIds) {
        if (WeatherApp.getInstance().getLocation().equals(cityId)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.search_delete_city_error_main), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The caller's collections are captured by the lambda and mutated by the task itself,
            // not copied.
            TaskExecutor.getInstance().execute(() -> this.deleteCityAndInfo(cityId, cityItems, cityMap, cityIds));
            return true;
        }
    }

    /**
     * With a cached list, the requested page is shown at once. Otherwise an empty page (null, 0)
     * is shown first, and the background scan later shows the requested page.
     */
    public void loadAppIcons(int page) {
        if (this.appList != null) {
            this.view.showPage(this.appList, page);
        } else {
            this.view.showPage(null, 0);
            TaskExecutor.getInstance().execute(() -> this.loadApps(page));
        }

    }

    /**
     * Each call builds a new map from a new CityDao; nothing is kept on this object.
     */
    public HashMap createCityMap() {
        CityDao cityDao = new CityDao();
        return cityDao.getCidNameMap();
    }

    public void updateCity() {
        TaskExecutor.getInstance().execute(() -> this.updateData());
    }

    public void reloadCity() {
        TaskExecutor.getInstance().execute(() -> this.refreshWeather());
    }

    /**
     * Uses the view's current city name as the key for both updates. It passes no callback, so
     * neither result is reported back here.
     */
    void refreshWeather() {
        String cityName = this.view.getCityName();
        UpdateManager.getInstance().updateReal(activity, cityName, null);
        UpdateManager.getInstance().updateForecast(this.activity, cityName, null);
    }

    // Removes every cached record of the city, then drops it from the given collections.
    void deleteCityAndInfo(String cityId, List cityItems, HashMap cityMap, List cityIds) {
        // Caches are cleared before the collections are touched, so an exception in one of these
        // stores leaves the city still listed.
        RealDao realDao = new RealDao(activity);
        realDao.deleteByCity(cityId);
        ForecastCache forecastCache = new ForecastCache(activity);
        forecastCache.deleteByCid(cityId);
        HourCache hourCache = new HourCache(activity);
        hourCache.deleteByCid(cityId);
        AqiDao aqiDao = new AqiDao(activity);
        aqiDao.deleteAqi(cityId);
        WarnCache warnCache = new WarnCache(this.activity);
        warnCache.deleteByCid(cityId);
        // The list item is found through the map's value for this id, so the map must still hold
        // the id at this point. Removing it from cityMap first would make this lookup return null.
        cityItems.remove(cityMap.get(cityId));
        cityIds.remove(cityId);
        cityMap.remove(cityId);
    }

    /**
     * With one or more widgets, the display shows one step per widget, starting at index 0. With a
     * null or empty list, it shows zero steps and index 8. For example, 3 widgets give showStep(3)
     * and then setStepIndex(0).
     */
    void updateData() {
        WidgetDao widgetDao = new WidgetDao();
        List widgets = widgetDao.getWidgets();
        if (widgets != null && widgets.size() > 0) {
            this.view.showStep(widgets.size());
            this.view.setStepIndex(0);
        } else {
            this.view.showStep(0);
            this.view.setStepIndex(8);
        }

    }

    // Collects label, 32dp icon and package name of every installed package.
    void loadApps(int page) {
        // The pixel size of 32dp, used as both the width and the height of every icon's bounds.
        int iconSize = (int) DensityUtils.dpToPx(this.activity, 32.0F);
        // Filled apart and kept only when complete, so a page asked for meanwhile starts its own scan.
        List apps = new ArrayList();
        PackageManager packageManager = this.activity.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);

        for (int index = 0; index < installedPackages.size(); ++index) {
            PackageInfo packageInfo = installedPackages.get(index);
            String label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
            icon.setBounds(0, 0, iconSize, iconSize);
            AppInfo appInfo = new AppInfo(label, icon, packageInfo.packageName);
            apps.add(appInfo);
        }

        this.appList = apps;
        // Shows the page from the field just assigned; the caller's page number passes through
        // unchanged.
        this.view.showPage(this.appList, page);
    }
}
