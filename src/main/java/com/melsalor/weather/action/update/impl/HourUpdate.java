/*
 * Hourly update with type code 3, which UpdateCallback only caches, with no widget refresh.
 * Constructing it hands the task to TaskExecutor at once.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.request.impl.HourlyRequest;
import com.melsalor.weather.util.TaskExecutor;

public class HourUpdate extends UpdateTask {

    public HourUpdate(Context context, String location, BaseDao dataSource,
                      UpdateListener listener) {
        super(context, location, new HourlyRequest(context), dataSource,
                3, listener);
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * A null location falls back to the app's stored one, a null source to a new HourCache, and no
     * listener is notified.
     */
    public HourUpdate(Context context) {
        super(context, null, new HourlyRequest(context), null, 3,
                null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new HourCache(context);
    }
}
