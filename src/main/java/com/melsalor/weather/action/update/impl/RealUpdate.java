/*
 * Realtime update with type code 0, whose WeatherInfo result drives the widget refresh,
 * notifications and alerts in UpdateCallback. Constructing it hands the task to TaskExecutor.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.request.impl.RealtimeRequest;
import com.melsalor.weather.util.TaskExecutor;

public class RealUpdate extends UpdateTask {

    public RealUpdate(Context context, String location, BaseDao dataSource, UpdateListener listener) {
        super(context, location, new RealtimeRequest(context), dataSource, 0, listener);
        // Execution starts only after the superclass has set all fields.
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * Uses the app's stored location, a new RealDao and no listener.
     */
    public RealUpdate(Context context) {
        super(context, null, new RealtimeRequest(context), null, 0, null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new RealDao(context);
    }
}
