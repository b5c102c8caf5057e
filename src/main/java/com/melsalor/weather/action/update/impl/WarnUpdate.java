/*
 * Warning update with type code 4, which UpdateCallback caches without a widget refresh. Its
 * constructor hands the task to TaskExecutor right away.
 */
package com.melsalor.weather.action.update.impl;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.UpdateTask;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.request.impl.WarningRequest;
import com.melsalor.weather.util.TaskExecutor;

public class WarnUpdate extends UpdateTask {

    public WarnUpdate(Context context, String location, BaseDao dataSource, UpdateListener listener) {
        super(context, location, new WarningRequest(context), dataSource, 4, listener);
        TaskExecutor.getInstance().execute(this);
    }

    /**
     * A null location means the app's stored one, a null source means a new WarnCache, and no
     * listener hears the outcome.
     */
    public WarnUpdate(Context context) {
        super(context, null, new WarningRequest(context), null, 4, null);
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    protected BaseDao createSource() {
        return new WarnCache(context);
    }
}
