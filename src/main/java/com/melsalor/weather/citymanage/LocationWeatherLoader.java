/*
 * Links device location and city caching for a CityManageView. startLocation hands LocationService
 * a result receiver, refreshCityCache saves realtime and forecast data through the inherited
 * helpers, and fetchCityWeather fetches both kinds of data on two background tasks. Save results
 * come back through onRealtimeSaved and onForecastSaved, which share busyFlag so only the second
 * report acts. Success makes the city the app's location and clears the old location's caches.
 * Failure removes what was stored and tells the view to reload or leave delete mode.
 */
package com.melsalor.weather.citymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.service.LocationService;
import com.melsalor.weather.util.TaskExecutor;

/**
 * Starts location lookups and saves cities through CityStoreHelper. A save is handled only after
 * both the realtime and the forecast callback have reported.
 */
public class LocationWeatherLoader extends CityStoreHelper {
    Context context;
    /**
     * Receives reloadCities and exitDeleteMode from here, and setCityName through
     * CityUpdateCallback.
     */
    CityManageView callback;
    /**
     * Flipped by both save callbacks; the result is handled once both have reported.
     */
    private int busyFlag = 0;

    public LocationWeatherLoader(Context context, CityManageView callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    private void deleteStoresAsync(String location) {
        TaskExecutor.getInstance().execute(() -> {
            deleteAllStores(location);
        });
    }

    /**
     * Does nothing for an empty code; otherwise refreshCityCache runs in the background.
     */
    final void cacheWeatherAsync(Context context, String code, String name, String location) {
        if (!TextUtils.isEmpty(code)) {
            TaskExecutor.getInstance().execute(() -> {
                refreshCityCache(context, code, name, location);
            });
        }
    }

    private ResultReceiver createResultReceiver(Handler handler) {
        return new LocationResultReceiver(this, handler);
    }

    /**
     * Runs only on the second save report, when busyFlag has returned to 0.
     */
    private synchronized void onLocationResolved(String location) {
        if (busyFlag == 0) {
            // The old location is read before setLocation replaces it, so its realtime, forecast,
            // hourly, AQI and warning data are what gets cleared in the background.
            deleteStoresAsync(WeatherApp.getInstance().getLocation());
            WeatherApp.getInstance().setLocation(location);
            callback.reloadCities();
        }
    }

    /**
     * Clears the cached data of a city whose save failed.
     */
    private synchronized void onSaveFailed(int errCode, String location) {
        if (busyFlag == 0) {
            // Cleared so the next save starts with no recorded failure.
            saveError = null;
            try {
                new RealDao(context).deleteByCity(location);
                new ForecastCache(context).deleteByCid(location);
                // When no location is stored the view leaves delete mode, otherwise its city list
                // reloads; any exception during cleanup is logged and also ends in exitDeleteMode.
                if (TextUtils.isEmpty(WeatherApp.getInstance().getLocation())) {
                    callback.exitDeleteMode();
                } else {
                    callback.reloadCities();
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.exitDeleteMode();
            }
        }
    }

    final void refreshWeather(String area, String city, String region) {
        fetchCityWeather(area, city, region);
    }

    @Override
    void onForecastSaved(boolean success, int code, String location) {
        // Each report flips the flag, the first from 0 to 1 and the second back to 0.
        busyFlag = busyFlag == 0 ? 1 : 0;
        noteFailure(success, code);
        if (saveError == null) {
            onLocationResolved(location);
        } else {
            onSaveFailed(saveError, location);
        }
    }

    @Override
    void onRealtimeSaved(boolean success, int code, String location) {
        busyFlag = busyFlag == 0 ? 1 : 0;
        noteFailure(success, code);
        if (saveError == null) {
            onLocationResolved(location);
        } else {
            onSaveFailed(saveError, location);
        }
    }

    /**
     * data[0] is the city id for both fetches. The whole array also goes to CityUpdateCallback, so
     * a single id, as from WeatherHomePresenter.refreshCity, skips its name correction, while the
     * three values from refreshWeather allow it.
     */
    void fetchCityWeather(String... data) {
        UpdateManager man = UpdateManager.getInstance();
        TaskExecutor.getInstance().execute(() -> queryCityInfo(man, data));
        TaskExecutor.getInstance().execute(() -> prefetchCity(man, data));
    }

    public void startLocation(Handler handler) {
        Intent service = new Intent(context, LocationService.class);
        // The receiver, built with the caller's handler, is sent to LocationService under this
        // extra key.
        service.putExtra("com.melsalor.weather.action.location.resultreciver",
                createResultReceiver(handler));
        context.startService(service);
    }

    /**
     * Each save reports once through onRealtimeSaved or onForecastSaved, which together drive busyFlag.
     */
    void refreshCityCache(Context context, String code, String name, String location) {
        saveRealtime(context, code, name, location);
        saveForecast(context, code, name, location);
    }

    void deleteAllStores(String cid) {
        new RealDao(context).deleteByCity(cid);
        new ForecastCache(context).deleteByCid(cid);
        new HourCache(context).deleteByCid(cid);
        new AqiDao(context).deleteAqi(cid);
        new WarnCache(context).deleteByCid(cid);
    }

    void queryCityInfo(UpdateManager man, String[] data) {
        man.updateReal(context, data[0], new CityUpdateCallback(this, data));
    }

    void prefetchCity(UpdateManager man, String[] data) {
        // The forecast fetch passes no callback, so its result is not reported back here.
        man.updateForecast(context, data[0], null);
    }
}
