/*
 * Gets one position from the AMap location client and reports it through a ResultReceiver passed
 * in the start intent. onHandleIntent stores the receiver, starts a single battery-saving fix and
 * schedules a 5-second timeout task. The listener hands the fix to handleLocation, which matches
 * the city through CityDao. Results go out as code 1 with the city id, district and names, as code
 * 2 when no city matches, and as code 0 with a message when no client exists.
 */
package com.melsalor.weather.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.melsalor.weather.cache.CityDao;

import java.util.ArrayList;
import java.util.Timer;

public class LocationService extends IntentService {
    private static final String tag = LocationService.class.getName();
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;
    /**
     * Replaced on each intent; sendError and handleLocation send through it, so they rely on
     * onHandleIntent having stored it first.
     */
    private ResultReceiver resultReceiver;
    Timer timer;

    public LocationService() {
        super(tag);
    }

    final void sendError(String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("0", errorMsg);
        this.resultReceiver.send(0, bundle);
    }

    private void scheduleTimeout() {
        // A non-daemon timer that gives LocationTimeoutTask this service after 5000 ms.
        this.timer = new Timer(false);
        this.timer.schedule(new LocationTimeoutTask(this), 5000);
    }

    /**
     * Unregisters and destroys the client, then nulls both fields, so a second call does nothing.
     */
    final void stopLocating() {
        if (this.locationClient != null) {
            this.locationClient.unRegisterLocationListener(this.locationListener);
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.locationClient = null;
            this.locationListener = null;
        }
    }

    public void handleLocation(AMapLocation loc) {
        String lat = String.valueOf(loc.getLatitude());
        String lon = String.valueOf(loc.getLongitude());
        String city = loc.getCity();
        String district = loc.getDistrict();
        Bundle bundle = new Bundle();
        // A city name of one character or less counts as missing and is answered with code 2, with
        // an empty string under key "2".
        if (TextUtils.isEmpty(city) || city.length() <= 1) {
            bundle.putString("2", "");
            this.resultReceiver.send(2, bundle);
            return;
        }
        // The lookup uses the city name without its last character
        ArrayList<String> data = new CityDao().getLocationCity(city.substring(0, city.length() - 1), district, lat, lon);
        if (data == null || data.size() <= 0) {
            bundle.putString("2", "");
            this.resultReceiver.send(2, bundle);
            return;
        }
        // Entries 0, 1 and 2 are read, so a non-empty result must hold at least three items or get
        // throws.
        bundle.putString("com.melsalor.weather.location.cityid", data.get(0));
        // Without a district the city name is sent as the district as well.
        if (TextUtils.isEmpty(district)) {
            district = city;
        }
        bundle.putString("com.melsalor.weather.location.district", district);
        bundle.putString("com.melsalor.weather.location.cityname", data.get(1));
        bundle.putString("com.melsalor.weather.location.cityename", data.get(2));
        this.resultReceiver.send(1, bundle);
    }

    public void startLocating() {
        this.locationListener = new LocationResultListener(this);
        this.locationClient.setLocationListener(this.locationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // A once-only fix with a 1000 ms interval and a 3000 ms HTTP timeout, all shorter than the
        // 5000 ms timeout scheduled after startLocation.
        option.setLocationMode(AMapLocationMode.Battery_Saving);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setWifiActiveScan(false);
        option.setMockEnable(false);
        option.setInterval(1000);
        option.setHttpTimeOut(3000);
        this.locationClient.setLocationOption(option);
        this.locationClient.startLocation();
    }

    public void onCreate() {
        super.onCreate();
        // Built before any intent arrives, so onHandleIntent normally finds it non-null and starts
        // locating.
        this.locationClient = new AMapLocationClient(getApplicationContext());
    }

    protected void onHandleIntent(Intent intent) {
        this.resultReceiver = (ResultReceiver) intent.getParcelableExtra("com.melsalor.weather.action.location.resultreciver");
        // The timeout is scheduled only after locating starts; a null client sends error code 0
        // instead.
        if (this.locationClient != null) {
            startLocating();
            scheduleTimeout();
            return;
        }
        sendError("location error");
    }
}
