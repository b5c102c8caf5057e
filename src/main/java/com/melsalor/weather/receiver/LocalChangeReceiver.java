/*
 * On a received broadcast, calls WeatherApp's updateFirstLaunch and then sends a start command to
 * the weather job service.
 */
package com.melsalor.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.service.WeatherJobService;

public class LocalChangeReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        WeatherApp.getInstance().updateFirstLaunch();
        context.startService(new Intent(context, WeatherJobService.class));
    }
}
