/*
 * Realtime update through ShortRealtimeRequest. It shares type code 0 with RealUpdate, so its
 * result also goes to the refresher as WeatherInfo, but it caches into RealCache rather than
 * RealDao.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.RealCache;
import com.melsalor.weather.request.impl.ShortRealtimeRequest;
import com.melsalor.weather.util.TaskExecutor;

public class SimpleRealUpdate extends UpdateTask {
    public SimpleRealUpdate(Context context, String location, BaseDao dataSource,
                            UpdateListener listener) {
        super(context, location, new ShortRealtimeRequest(context), dataSource, 0, listener);
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * Falls back to the app's stored location, a new RealCache and no listener; construction
     * starts the task on TaskExecutor.
     */
    public SimpleRealUpdate(Context context) {
        super(context, null, new ShortRealtimeRequest(context), null, 0, null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new RealCache(context);
    }
}
