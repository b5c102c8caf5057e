package com.melsalor.weather.manager;

import android.content.Context;

import com.melsalor.weather.cache.BaseDao;
import com.melsalor.weather.callback.ResultCallback;

/**
 * 加载更新接口
 */
public interface UpdateLoader {

    /**
     * 更新逐小时数据
     *
     * @param context  context
     * @param city     城市
     * @param listener 回调
     */
    void updateHour(Context context, String city, ResultCallback listener);

    /**
     * 更新预警信息
     *
     * @param context  context
     * @param city     城市
     * @param listener listener
     */
    void updateWarn(Context context, String city, ResultCallback listener);

    /**
     * 更新空气质量数据
     *
     * @param context  context
     * @param cid      城市
     * @param listener 回调
     */
    void updateAqi(Context context, String cid, ResultCallback listener);

    /**
     * 更新预报数据
     *
     * @param context  context
     * @param cid      城市
     * @param listener 回调
     */
    void updateForecast(Context context, String cid, ResultCallback listener);

    /**
     * 更新实况数据
     *
     * @param context  context
     * @param cid      城市
     * @param listener 回调
     */
    void updateReal(Context context, String cid, ResultCallback listener);

    /**
     * 根据指定类型更新数据
     *
     * @param context  context
     * @param cid      city
     * @param className 类名称
     * @param dao      数据库操作对象
     * @param listener listener
     */
    void updateByClass(Context context, String cid, String className, BaseDao dao, ResultCallback listener);

}
