/*
 * Forecast update with type code 2, the one whose result UpdateCallback passes to the widget
 * refresher as ForecastData. The constructor hands the task straight to TaskExecutor.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.request.impl.ForecastRequest;
import com.melsalor.weather.util.TaskExecutor;

public class ForecastUpdate extends UpdateTask {

    public ForecastUpdate(Context context, String location, BaseDao dataSource, UpdateListener listener) {
        super(context, location, new ForecastRequest(context), dataSource, 2, listener);
        // execute is called last, after super has set every field.
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * Uses the app's stored location, a new ForecastCache and no listener.
     */
    public ForecastUpdate(Context context) {
        super(context, null, new ForecastRequest(context), null, 2, null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new ForecastCache(context);
    }
}
