/*
 * Air-quality update with type code 1, which UpdateCallback only caches without a widget refresh.
 * The constructor hands the task straight to TaskExecutor, so creating one starts it.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.request.impl.AqiRequest;
import com.melsalor.weather.util.TaskExecutor;

public class AqiUpdate extends UpdateTask {

    public AqiUpdate(Context context, String location, BaseDao dataSource, UpdateListener listener) {
        super(context, location, new AqiRequest(context), dataSource, 1, listener);
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * With no arguments, the location falls back to the app's stored one, the source to a new
     * AqiDao, and no listener is told.
     */
    public AqiUpdate(Context context) {
        super(context, null, new AqiRequest(context), null, 1, null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new AqiDao(context);
    }
}
