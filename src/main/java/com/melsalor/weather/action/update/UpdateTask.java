/*
 * Base for one-shot weather loads. run asks the loader for the city, falling back to the app's
 * stored location when the name is empty. The callback from createCallback then caches the result
 * and notifies the widgets and the listener.
 */
package com.melsalor.weather.action.update;

import android.content.Context;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.request.Loadable;

public abstract class UpdateTask implements Runnable {

    public Context context;

    int type;

    private Loadable loader;

    UpdateListener listener;

    WidgetRefresher notifier;

    BaseDao dataSource;

    protected String cityName;

    public UpdateTask(Context context, String cityName, Loadable loader, BaseDao dataSource,
                      int type, UpdateListener listener) {
        this.context = context;
        this.cityName = cityName;
        this.loader = loader;
        // createSource runs inside this constructor, after context is set but before any subclass
        // fields are initialized.
        this.dataSource = dataSource == null ? createSource() : dataSource;
        this.type = type;
        this.listener = listener;
        notifier = new WidgetRefresher(context);
    }

    final void clearRefs() {
        context = null;
        loader = null;
        dataSource = null;
        notifier = null;
        listener = null;
    }

    private String getCityName() {
        return TextUtils.isEmpty(cityName) ? WeatherApp.getInstance().getLocation() : cityName;
    }

    protected abstract BaseDao createSource();

    public ResultCallback createCallback() {
        return new UpdateCallback(this);
    }

    @Override
    public void run() {
        // The listener later gets the raw cityName, not the resolved one.
        loader.load(context, getCityName(), createCallback());
    }
}
