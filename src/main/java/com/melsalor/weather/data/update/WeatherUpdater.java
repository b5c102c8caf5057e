/*
 * Each request runs synchronously against the application context. load gives the request a
 * callback that writes the result into the given cache and passes it on to an optional listener,
 * then looks at the error code it recorded once the request returns. updateCity loads realtime
 * before forecast. updateCities does this for every id with no listeners, so the first city the
 * server never answers ends the loop with the exception.
 */
package com.melsalor.weather.data.update;

import android.app.Application;
import android.content.Context;

import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.exception.NetworkException;
import com.melsalor.weather.request.Loadable;
import com.melsalor.weather.request.impl.ForecastRequest;
import com.melsalor.weather.request.impl.RealtimeRequest;

import java.util.Set;

/**
 * Refreshes stored cities on the calling thread (each request blocks until it answers): the
 * realtime and forecast data go into the caches. A call the server never answered (code 11)
 * throws NetworkException.
 */
public class WeatherUpdater {

    protected final Context context;

    public WeatherUpdater(Application application) {
        this.context = application;
    }

    public void updateCities(Set<String> cities) throws NetworkException {
        for (String cid : cities) {
            updateCity(cid, null, null);
        }
    }

    /**
     * Either listener may be null.
     */
    public void updateCity(String cid, ResultCallback realListener, ResultCallback forecastListener)
            throws NetworkException {
        load(new RealtimeRequest(context), cid, new RealDao(context), realListener);
        load(new ForecastRequest(context), cid, new ForecastCache(context), forecastListener);
    }

    protected void load(Loadable request, String cid, final BaseDao dao, final ResultCallback listener)
            throws NetworkException {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; onError uses it to hand the code back to load. It stays 0 when no error arrives.
        final int[] error = {0};
        request.load(context, cid, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                dao.update(result);
                if (listener != null) {
                    listener.onResult(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code;
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
        // Only code 11 throws. Any other error code has already gone to the listener, and load
        // returns normally.
        if (error[0] == 11) {
            throw new NetworkException("no answer from the weather server for " + cid);
        }
    }
}
