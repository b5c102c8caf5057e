/*
 * Drives a Quick Settings tile. Adding the tile, or the tile starting to listen, fetches real-time
 * weather for the saved location through UpdateManager with QuickTileCallback. Starting to listen
 * also sends a start command to the weather job service. A tap opens MainActivity in a new task.
 */
package com.melsalor.weather.service;

import android.content.Intent;
import android.service.quicksettings.TileService;

import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.util.LogUtil;

@android.support.annotation.RequiresApi(api = 24)
public class QuickTitleSettingService extends TileService {
    private final String tag = "QuickTitleSettingService";

    private void refreshWeather() {
        UpdateManager.getInstance().updateReal(getApplicationContext(), WeatherApp.getInstance().getLocation(), new QuickTileCallback(this));
    }

    public void onClick() {
        LogUtil.logInfoTagged("QuickTitleSettingService", "onClick state = " + Integer.toString(getQsTile().getState()));
        // NEW_TASK is needed because the activity is started from a service context rather than an
        // activity.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onStartListening() {
        LogUtil.logInfoTagged("QuickTitleSettingService", "onStartListening");
        // Runs each time the tile starts listening, so every such start makes a fresh fetch and
        // resends the service start.
        refreshWeather();
        startService(new Intent(getApplicationContext(), WeatherJobService.class));
    }

    public void onStopListening() {
        LogUtil.logInfoTagged("QuickTitleSettingService", "onStopListening");
    }

    public void onTileRemoved() {
    }

    public void onTileAdded() {
        refreshWeather();
    }
}
