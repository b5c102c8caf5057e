/*
 * Drives the city search screen: province, city and district lists come from CityDao on background
 * tasks and go to the CityListView. A chosen district is saved by cacheCity through the inherited
 * saveRealtime and saveForecast, and each save reports back through onRealtimeSaved or
 * onForecastSaved. Those two share busyFlag, so only the second report acts. On success the first
 * added city becomes the app's location if none is set, and the new city's page opens after a
 * delay. On failure the city's cached realtime and forecast rows are deleted and an error is
 * shown.
 */
package com.melsalor.weather.citymanage;

import android.os.Handler;
import android.text.TextUtils;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.CityListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Searches and adds cities. An add is handled only after both the realtime and the forecast save
 * callbacks have reported.
 */
public class CitySearchPresenter extends CityStoreHelper {
    private BaseActivity activity;
    private CityListView view;
    /**
     * The area from the last saveCity call; showCurrentCity opens the page for it once both saves
     * have reported.
     */
    private String currentCity;
    /**
     * Filled by searchCityByName or loadCitiesByQuery; its keys are what showDistricts lists, and
     * buildCityEntry reads items 0 to 2 of each value list, item 0 being the city id.
     */
    private HashMap cityMap;
    private Handler handler;
    /**
     * Flipped by both save callbacks; the result is handled once both have reported.
     */
    private int busyFlag = 0;

    public CitySearchPresenter(BaseActivity activity, CityListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        handler = new Handler();
    }

    /**
     * Acts only when busyFlag is back at 0, that is on the second save report: realtime flips 0 to
     * 1 and returns here with no effect, then forecast flips 1 to 0 and this block runs.
     */
    private synchronized void onCitySaved(String location) {
        if (busyFlag == 0) {
            // The first city added while no location is stored becomes the location.
            if (TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
                WeatherApp.getInstance().setLocation(location);
            }
            // The page for currentCity opens 1.5 seconds later, on the thread of the Handler made
            // in the constructor.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCurrentCity();
                }
            }, 1500);
        }
    }

    private synchronized void onSaveFailed(int errCode, String cid) {
        if (busyFlag == 0) {
            // Cleared so the next add starts with no recorded failure, since the save handlers
            // branch on saveError being null.
            saveError = null;
            try {
                // Removes the realtime and forecast rows already stored for this city so the
                // failed city does not stay in those caches.
                new RealDao(activity).deleteByCity(cid);
                new ForecastCache(activity).deleteByCid(cid);
                String err = WeatherUtil.getErrorMessage(activity, errCode);
                view.showError(err);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                view.showError(activity.getString(R.string.weather_no_citys_tips));
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCityList();
                }
            });
        }
    }

    @Override
    void onForecastSaved(boolean success, int code, String location) {
        // Each report flips the flag, the first from 0 to 1 and the second back to 0;
        // onRealtimeSaved keeps the same toggle.
        busyFlag = busyFlag == 0 ? 1 : 0;
        noteFailure(success, code);
        if (saveError == null) {
            onCitySaved(location);
        } else {
            onSaveFailed(saveError, location);
        }
    }

    /**
     * Returns the id and items 1 and 2 for the entry under key, or null with the
     * search_add_city_error_exist toast when cities already holds that id; a null cities list
     * counts as holding none. cityMap must be filled by an earlier search and key must be one of
     * its keys.
     */
    public String[] buildCityEntry(List cities, String key) {
        List data = (List) cityMap.get(key);
        String cityId = (String) data.get(0);
        if (cities == null || !cities.contains(cityId)) {
            String[] cityValues = new String[3];
            cityValues[0] = cityId;
            cityValues[1] = (String) data.get(1);
            cityValues[2] = (String) data.get(2);
            return cityValues;
        } else {
            view.showToast(activity.getString(R.string.search_add_city_error_exist));
            return null;
        }
    }

    @Override
    void onRealtimeSaved(boolean success, int code, String location) {
        busyFlag = busyFlag == 0 ? 1 : 0;
        noteFailure(success, code);
        if (saveError == null) {
            onCitySaved(location);
        } else {
            onSaveFailed(saveError, location);
        }
    }

    /**
     * Loads getCitiesInProvince(code) in the background; the title is set at once, before the list
     * arrives.
     */
    public void addCity(String code) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCitiesByProvince(code);
            }
        });
        view.setTitleText(code);
    }

    /**
     * Fills cityMap with the child cities of key in the background and lists its keys as
     * districts.
     */
    public void selectCity(String key) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCitiesByQuery(key);
            }
        });
        view.setTitleText(key);
    }

    public void saveCity(String area, String city, String region) {
        // An empty area is ignored; otherwise loading is shown and cacheCity runs in the
        // background.
        if (!TextUtils.isEmpty(area)) {
            view.showLoading();
            currentCity = area;
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    cacheCity(area, city, region);
                }
            });
        }

    }

    public void clearSearch() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadAllCities();
            }
        });
    }

    public void loadCity(String code) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                searchCityByName(code);
            }
        });
    }

    void searchCityByName(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            clearSearch();
        } else {
            String cityCode = activity.getString(R.string.chinese_code);
            Pattern pattern = Pattern.compile(cityCode);
            Matcher m = pattern.matcher(cityName);
            boolean chinese = false;
            // chinese is true only when the first match of the resource pattern covers the whole
            // input; a match on part of the name leaves it false.
            if (m.find() && m.group(0).equals(cityName)) {
                chinese = true;
            }
            cityMap = new CityDao().searchCities(cityName, chinese);
            List data = null;
            // A null map from the search shows an empty list.
            if (cityMap == null) {
                data = new ArrayList<>();
            } else {
                data = new ArrayList<>(cityMap.keySet());
            }
            view.showDistricts(data);
        }
    }

    void loadAllCities() {
        CityDao dao = new CityDao();
        List data = dao.getProvinces();
        view.showProvinces(data);
    }

    void loadCitiesByProvince(String key) {
        CityDao dao = new CityDao();
        List data = dao.getCitiesInProvince(key);
        view.showCities(data);
    }

    void loadCitiesByQuery(String code) {
        CityDao dao = new CityDao();
        cityMap = dao.getChildCities(code);
        view.showDistricts(new ArrayList(cityMap.keySet()));
    }

    /**
     * Realtime first, then forecast; each reports once to the busyFlag handlers.
     */
    void cacheCity(String area, String city, String region) {
        saveRealtime(activity, area, city, region);
        saveForecast(activity, area, city, region);
    }

    void showCurrentCity() {
        view.dismissDialog();
        view.openFragment(currentCity);
    }

    /**
     * Only the loading state is hidden; the list stays as it is.
     */
    void showCityList() {
        view.hideLoading();
    }

}
