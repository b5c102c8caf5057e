/*
 * Drives one city's weather detail page on top of WeatherUpdatePresenter. Realtime and forecast
 * results arrive through onRealtimeLoaded, onForecastLoaded and onUpdateResult, and each update
 * result reapplies the combined details to infosView and refreshes the notification and widget.
 * AQI, hourly and warning data are fetched through the inherited loader. loadAqi, loadForecast and
 * loadWarn then pass each data's update time and age limit to callUpdate, with a callback for the
 * result. The city list and index, set on the UI thread, let nextCity and previousCity step
 * through saved cities.
 */
package com.melsalor.weather.citymanage;

import android.content.Intent;

import com.melsalor.weather.R;
import com.melsalor.weather.action.update.impl.AqiUpdate;
import com.melsalor.weather.action.update.impl.HourUpdate;
import com.melsalor.weather.action.update.impl.WarnUpdate;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.CityDao;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.ForecastData2;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.notification.LightBigNotification;
import com.melsalor.weather.notification.LightNormalNotification;
import com.melsalor.weather.notification.NormalBigNotification;
import com.melsalor.weather.notification.NormalNotification;
import com.melsalor.weather.notification.WeatherNotification;
import com.melsalor.weather.service.WidgetService;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.SnackbarUtil;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.weatherview.ForecastBottomSheet;
import com.melsalor.weather.weatherview.HourBottomSheet;
import com.melsalor.weather.weatherview.WarnBottomSheet;
import com.melsalor.weather.weatherview.WeatherInfosView;

import java.util.ArrayList;

public class WeatherDetailPresenter extends WeatherUpdatePresenter {
    /**
     * Position of cityId in cityList, or -1 when it is absent, since it comes from indexOf.
     */
    private int cityIndex;
    private ArrayList cityList;
    /**
     * Latest hourly data, written by ForecastCallback and ForecastIconCallback and read by
     * loadForecast and showHourSheet.
     */
    ForecastData2 forecast;
    WeatherView view;
    WeatherInfosView infosView;

    public WeatherDetailPresenter(BaseActivity activity, WeatherView view) {
        super(activity);
        this.view = view;
    }

    final void showWarn(final CityWarn cityWarn) {
        // Non-empty warnings open the warning sheet on the UI thread. No warnings hide the banner,
        // show the weather_detail_cancel_warn_tips snackbar and clear realtimeInfo's warning text.
        if (cityWarn.getWarnings() != null && cityWarn.getWarnings().size() > 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderWarn(cityWarn);
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.hideWarning();
                    SnackbarUtil.showSnackbar(activity, infosView,
                            activity.getString(R.string.weather_detail_cancel_warn_tips));
                }
            });
            // This runs at once on the calling thread, not inside the posted task.
            realtimeInfo.setWarnInfo("");
        }
    }

    private void applyDetail(WeatherInfo info, ForecastData forecast) {
        // If any of the three is missing nothing is applied, and the notification and widget are
        // not refreshed either.
        if (null == info || null == forecast || null == infosView) {
            return;
        }
        infosView.setListener(view).setData(info, forecast);
        showNotification();
        notifyWidget();
    }

    private void notifyWidget() {
        Intent intent = new Intent(activity, WidgetService.class);
        intent.setAction("com.melsalor.weather.action.refresh_widget_update");
        intent.putExtra("com.melsalor.weather.action.refresh_widget_type", 0);
        activity.startService(intent);
    }

    private void showNotification() {
        boolean isShow = (Boolean) PrefsUtil.getPref(activity,
                "setting_notification_weather", false);
        // A notification is built only when the setting is on and this page's city is the stored
        // location.
        if (isShow && cityId.equals(WeatherApp.getInstance().getLocation())) {
            int type = (Integer) PrefsUtil.getPref(activity,
                    "setting_notification_weather_style", 0);
            // Style 1 picks between NormalNotification and LightNormalNotification, and style 2
            // between NormalBigNotification and LightBigNotification, by the light-style pref; any
            // other style, including the default 0, leaves this null and nothing is fetched.
            WeatherNotification notification = null;
            if (type == 1) {
                boolean isLight = (Boolean) PrefsUtil.getPref(activity,
                        "setting_notification_weather_light_style", false);
                if (isLight) {
                    notification = new NormalNotification(activity);
                } else {
                    notification = new LightNormalNotification(activity);
                }
            } else if (type == 2) {
                boolean isLight = (Boolean) PrefsUtil.getPref(activity,
                        "setting_notification_weather_light_style", false);
                if (isLight) {
                    notification = new NormalBigNotification(activity);
                } else {
                    notification = new LightBigNotification(activity);
                }
            }
            if (notification != null) {
                notification.fetchWeather();
            }
        }
    }

    /**
     * The limits are 45 for AQI and warnings and 60 for hourly data. callUpdate compares each
     * limit with the data's update time.
     */
    final void loadAqi(String cityId, AqiData aqi) {
        if (aqi == null) {
            return;
        }
        String handle = AqiUpdate.class.getName();
        long update = aqi.getUpdateTime();
        int expire = 45;
        callUpdate(cityId, update, expire, handle, new AqiCallback(this));
    }

    final void loadForecast() {
        if (forecast == null) {
            return;
        }
        String handle = HourUpdate.class.getName();
        long update = forecast.getUpdateTime();
        int expire = 60;
        // Uses the cityId field rather than a parameter, unlike loadAqi and loadWarn;
        // ForecastCallback calls this right after storing forecast.
        callUpdate(cityId, update, expire, handle, new ForecastIconCallback(this));
    }

    final void loadWarn(String cityId, CityWarn warn) {
        if (warn == null) {
            return;
        }
        String handle = WarnUpdate.class.getName();
        long update = warn.getUpdateTime();
        int expire = 45;
        callUpdate(cityId, update, expire, handle, new WeatherDataCallback(this));
    }

    void loadCityList() {
        final ArrayList ids = new CityDao().getRealCityIds();
        // A null id list leaves cityList unset, so nextCity and previousCity do nothing.
        if (ids != null) {
            // The list and index are set on the UI thread, where nextCity and previousCity read them.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cityList = ids;
                    cityIndex = cityList.indexOf(cityId);
                    view.setRange(cityList.size(), cityIndex);
                }
            });
        }
    }

    void loadCity(String location) {
        String cityId;
        // For a city at level 1 the AQI is fetched for its parent's id, otherwise for location
        // itself; CityAqiCallback gets the same id for its later age check.
        if (realtimeInfo.getCityLevel() == 1) {
            cityId = new CityDao().getParentCityId(location);
        } else {
            cityId = location;
        }
        loader.updateAqi(activity, cityId, new CityAqiCallback(this, cityId));
    }

    public void reloadWeather() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCityList();
            }
        });
    }

    @Override
    protected void onUpdateResult(int type) {
        // Every update type reapplies the details. Type 0 from InfoCallback also refreshes
        // realtime, type 1 refreshes forecast, and type 2 from OwnerInfoCallback does nothing
        // more.
        applyDetail(realtimeInfo, forecastData);
        if (type == 0) {
            refreshRealtime();
        }
        if (type == 1) {
            refreshForecast();
        }
    }

    public void fetchHourly(String cityId) {
        // ForecastCallback stores the result and then runs loadForecast for the age check.
        loader.updateHour(activity, cityId, new ForecastCallback(this));
    }

    @Override
    protected void onLoadFailed() {
        // Switches the view to its no-city state on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onRefreshRequested() {
        // Runs view.animateForecast on the UI thread; InfoCallback calls this on a null result or
        // an error.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError();
            }
        });
    }

    public void fetchWarnings(String cityId) {
        loader.updateWarn(activity, cityId, new WeatherDetailCallback(this, cityId));
    }

    public void refreshViews() {
        // The three reloads are submitted as separate tasks, and this code sets no order between
        // them.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reloadRealtime();
            }
        });
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reloadDailyForecast();
            }
        });
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reloadHourlyForecast();
            }
        });
    }

    @Override
    protected void onForecastLoaded(ForecastData forecast) {
        view.showForecast(forecast);
    }

    @Override
    public void onRealtimeLoaded(WeatherInfo info) {
        String title;
        // The title follows the UI language (Chinese or English name). The city list is then reloaded in the
        // background.
        if (WeatherApp.isChinese) {
            title = info.getCityName();
        } else {
            title = info.getLocationName();
        }
        view.showTitle(title);
        view.showWeather(info);
        reloadWeather();
    }

    public void notifyCityChanged(final String cityId) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCity(cityId);
            }
        });
    }

    public void showForecastSheet(String cityId) {
        // Nothing is shown until forecastData has loaded.
        if (forecastData != null) {
            ForecastBottomSheet bottomSheet = new ForecastBottomSheet(activity).setForecast(forecastData);
            view.showDialog(bottomSheet);
        }
    }

    public void showHourSheet(String cityId) {
        // The hour sheet needs both forecast and its hour list; otherwise the call does nothing.
        if (forecast != null && forecast.getHours() != null) {
            HourBottomSheet sheet = new HourBottomSheet(activity).setHours(forecast.getHours());
            view.showDialog(sheet);
        }
    }

    public void setInfosView(WeatherInfosView infosView) {
        this.infosView = infosView;
    }

    /**
     * Steps forward only below the last index: with 3 cities at index 2 nothing happens, and at
     * index -1 it moves to the first city.
     */
    public void nextCity() {
        if (null == cityList || cityList.size() <= 1) {
            return;
        }
        if (cityIndex < cityList.size() - 1) {
            cityIndex += 1;
            view.showCityWeather((String) cityList.get(cityIndex));
        }
    }

    public void previousCity() {
        if (null == cityList || cityList.size() <= 1) {
            return;
        }
        // Steps back only from a valid index above 0, so index 0 or -1 does nothing.
        if (cityIndex > 0 && cityIndex < cityList.size()) {
            cityIndex -= 1;
            view.showCityWeather((String) cityList.get(cityIndex));
        }
    }

    /**
     * 显示预警信息
     */
    void renderWarn(CityWarn warn) {
        // The sheet's title comes from realtimeInfo, which must already be loaded.
        WarnBottomSheet sheet = new WarnBottomSheet(activity).setWarnings(realtimeInfo.getWarnTitle(), warn);
        view.showDialog(sheet);
    }

    void hideLoading() {
        view.showNoCity();
    }

    void showError() {
        view.animateForecast();
    }

    void reloadDailyForecast() {
        refreshForecast();
    }

    void reloadRealtime() {
        refreshRealtime();
    }

    /**
     * The hourly reload is loadForecast's age check, which does nothing until forecast is set.
     */
    void reloadHourlyForecast() {
        loadForecast();
    }

}
