package com.melsalor.weather.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库操作基础
 */
public abstract class BaseDao {

    protected Context context;

    BaseDao(Context context) {
        this.context = context;
    }


    /**
     * 获取一个数据库操作对象
     */
    public SQLiteDatabase getDatabase() {
        // Each call opens a new database object. Whoever receives it closes it, as the DAO methods
        // do after every operation.
        return CityDbHelper.open();
    }

    /**
     * 根据城市获取信息
     *
     * @param city 城市
     * @return boolean
     */
    public abstract boolean queryByCity(String city);

    /**
     * 插入天气数据
     *
     * @param data 数据
     * @return boolean
     */
    public abstract boolean insert(Object... data);


    /**
     * 更新
     *
     * @param data 更新的数据
     */
    public abstract void update(Object... data);

}
