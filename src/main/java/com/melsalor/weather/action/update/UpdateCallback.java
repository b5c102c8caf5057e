/*
 * Delivers one load result for an UpdateTask. On success it lets the widget refresher react to
 * realtime (type 0) or forecast (type 2) data, writes the result to the task's data source and
 * tells the listener. On error it only tells the listener. Both paths then drop the task's
 * references, so each task serves one load.
 */
package com.melsalor.weather.action.update;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;

class UpdateCallback implements ResultCallback {

    final UpdateTask task;

    UpdateCallback(UpdateTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object result) {
        if (task.notifier != null) {
            switch (task.type) {
                case 0:
                    task.notifier.onRealData((WeatherInfo) result);
                    break;
                case 2:
                    task.notifier.onForecastData((ForecastData) result);
                    break;
            }
        }

        // The refresher runs first, so any flags it clears on a WeatherInfo are already cleared in
        // the object passed here.
        task.dataSource.update(result);
        // The listener is told after the data is cached, always with success true and result -1.
        if (task.listener != null)
            task.listener.onUpdateDone(task.cityName, task.type, true, -1);
        task.clearRefs();
    }

    @Override
    public void onError(int code, String detail) {
        if (task.listener != null)
            task.listener.onUpdateError(task.cityName, task.type, code, detail);

        task.clearRefs();
    }

}
