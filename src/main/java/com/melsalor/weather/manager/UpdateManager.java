/*
 * Serves weather data per city and type, trying memory, then the database, then a network update
 * class. The static map holds one inner map per city id, keyed by a type number: 0 live, 1 air
 * quality, 2 forecast, 3 hourly, 4 warnings. dispatch answers a cache hit on the calling thread;
 * on a miss it queues loadOrFetch on TaskExecutor, which asks the DAO to fill the cache through
 * queryByCity and, if that finds nothing, builds the update class by reflection. Results from the
 * later stages reach the listener through the same memory cache.
 */
package com.melsalor.weather.manager;

import android.content.Context;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.action.update.impl.AqiUpdate;
import com.melsalor.weather.action.update.impl.ForecastUpdate;
import com.melsalor.weather.action.update.impl.HourUpdate;
import com.melsalor.weather.action.update.impl.RealUpdate;
import com.melsalor.weather.action.update.impl.WarnUpdate;
import com.melsalor.weather.cache.AqiDao;
import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.cache.ForecastCache;
import com.melsalor.weather.cache.HourCache;
import com.melsalor.weather.cache.RealDao;
import com.melsalor.weather.cache.WarnCache;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.exception.WeatherException;
import com.melsalor.weather.util.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 更新数据管理
 */
public class UpdateManager implements UpdateLoader {

    // 更新缓存
    private static Map cache = new ConcurrentHashMap<>();
    private static UpdateManager instance;

    /**
     * The method-level lock already guarantees that the first call creates exactly one instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    private UpdateManager() {
    }

    /**
     * A put replaces any earlier value of that type for the city; ConcurrentHashMap rejects null,
     * so a null value throws.
     */
    public void cacheValue(String city, int type, Object value) {
        ConcurrentHashMap m = getCacheFor(city);
        m.put(type, value);
    }

    /**
     * 获取指定城市的内存缓存
     *
     * @param cid city
     * @return ConcurrentHashMap
     */
    private ConcurrentHashMap getCacheFor(String cid) {
        // A lookup for an unknown city creates and stores an empty inner map, even when called
        // from a read such as getCached.
        ConcurrentHashMap m = (ConcurrentHashMap) cache.get(cid);
        if (m == null) {
            m = new ConcurrentHashMap();
            cache.put(cid, m);
        }
        return m;
    }

    /**
     * Drops every city, so each later dispatch goes back to the database.
     */
    public void clearCache() {
        cache.clear();
    }

    /**
     * A missing entry is signalled by WeatherException(type); dispatch, loadFromDb and
     * UpdateCallback all use this exception as the miss signal.
     */
    public Object getCached(String cid, int type) throws WeatherException {
        ConcurrentHashMap m = getCacheFor(cid);
        Object r = m.get(type);
        if (r == null)
            throw new WeatherException(type);
        else return r;
    }

    /**
     * A new DAO is passed on every call. For example, updateAqi with an uncached city misses type
     * 1, so AqiDao is queried on the executor, and if it finds no row AqiUpdate is constructed.
     */
    private void dispatch(Context context, String city, ResultCallback listener,
                          int type, BaseDao dao, String className) {
        try {
            Object data = getCached(city, type);
            if (listener != null) {
                listener.onResult(data);
            }
        } catch (WeatherException e) {
            // 尝试从数据库加载
            TaskExecutor.getInstance().execute(() ->
                    loadOrFetch(city, type, dao, listener, context, className));
        }
    }

    /**
     * queryByCity returning true is expected to have cached the rows, as RealDao does; if the DAO
     * did not cache this type, getCached still throws and the fetch path runs.
     */
    private Object loadFromDb(String city, int type, BaseDao dao) throws WeatherException {
        if (!dao.queryByCity(city)) {
            throw new WeatherException(type);
        } else {
            return getCached(city, type);
        }
    }

    @Override
    public void updateHour(Context context, String city, ResultCallback listener) {
        dispatch(context, city, listener, 3, new HourCache(context), HourUpdate.class.getName());
    }

    @Override
    public void updateWarn(Context context, String city, ResultCallback listener) {
        dispatch(context, city, listener, 4, new WarnCache(context), WarnUpdate.class.getName());
    }

    @Override
    public void updateAqi(Context context, String city, ResultCallback listener) {
        dispatch(context, city, listener, 1, new AqiDao(context), AqiUpdate.class.getName());
    }


    @Override
    public void updateForecast(Context context, String city, ResultCallback listener) {
        dispatch(context, city, listener, 2, new ForecastCache(context), ForecastUpdate.class.getName());
    }

    @Override
    public void updateReal(Context context, String city, ResultCallback listener) {

        dispatch(context, city, listener, 0, new RealDao(context), RealUpdate.class.getName());
    }

    @Override
    public void updateByClass(Context context, String cid, String className, BaseDao dao, ResultCallback listener) {
        Class<?> classObject = null;
        Constructor<?> constructor = null;
        try {
            classObject = Class.forName(className);
            // The update class needs a public constructor taking (Context, String, BaseDao,
            // UpdateListener); the new instance is discarded, so its constructor must start the
            // work itself.
            constructor = classObject.getConstructor(new Class[]{Context.class, String.class, BaseDao.class, UpdateListener.class});
            constructor.newInstance(context, cid, dao, new UpdateCallback(this, listener));
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException
                | ClassNotFoundException e) {
            // Reflection failures are only logged, so the listener never hears of this request.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the TaskExecutor thread, so a database hit calls the listener from that thread
     * rather than from the caller's.
     */
    void loadOrFetch(String cid, int type, BaseDao dao, ResultCallback listener, Context context, String className) {
        try {
            Object data = loadFromDb(cid, type, dao);
            if (listener != null) {
                listener.onResult(data);
            }
        } catch (WeatherException e) {
            // 直接更新
            updateByClass(context, cid, className, dao, listener);
        }
    }
}
