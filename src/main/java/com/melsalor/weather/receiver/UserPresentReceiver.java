/*
 * Triggers a weather update on a received broadcast. A live job service instance runs its periodic
 * update directly with no job parameters; otherwise the service is started instead.
 */
package com.melsalor.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsalor.weather.service.WeatherJobService;

public class UserPresentReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        WeatherJobService service = WeatherJobService.getInstance();
        if (service != null) {
            service.runPeriodicUpdate(null);
        } else {
            context.startService(new Intent(context, WeatherJobService.class));
        }
    }
}
