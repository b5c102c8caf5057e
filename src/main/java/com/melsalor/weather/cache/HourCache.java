/*
 * Stores and reloads a city's hour-by-hour forecast in iw_hour, one row per HourData. insert, and
 * update, which only calls it, first delete the city's rows through deleteByCid. They then write
 * the hours in a transaction, with the object's datetime on every row. queryByCity reads them back
 * through queryHours, which builds a ForecastData2 holding a list of HourData and passes it to
 * UpdateManager.cacheValue under key 3. The boolean only reports whether rows were found.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData2;
import com.melsalor.weather.model.HourData;

import java.util.ArrayList;
import java.util.List;

public class HourCache extends BaseDao {
    public HourCache(Context context) {
        super(context);
    }

    /**
     * Groups consecutive rows by cid into one ForecastData2, taking names and datetime from the
     * row that opens each group, while every row, that one included, adds one HourData; returns
     * true only when the cursor held rows.
     */
    private boolean queryHours(String sql, String[] args) {
        boolean result = false;
        SQLiteDatabase db = getDatabase();
        final Cursor cursor = db.rawQuery(sql, args);
        if (cursor.getCount() > 0) {
            List<HourData> hourDatas = null;
            final int cidCol = cursor.getColumnIndex("cid");
            final int cnameCol = cursor.getColumnIndex("cname");
            final int enameCol = cursor.getColumnIndex("ename");
            final int weatherCol = cursor.getColumnIndex("weather");
            final int tempCol = cursor.getColumnIndex("_temp");
            final int timeCol = cursor.getColumnIndex("h_time");
            final int windCol = cursor.getColumnIndex("wd");
            final int windSpeedCol = cursor.getColumnIndex("ws");
            final int sdCol = cursor.getColumnIndex("sd");
            final int datetimeCol = cursor.getColumnIndex("datetime");
            // Holds the cid of the current group; a row with a different cid registers a new
            // ForecastData2.
            String mCid = "";
            while (cursor.moveToNext()) {
                final String cid = cursor.getString(cidCol);
                final String cname = cursor.getString(cnameCol);
                final String ename = cursor.getString(enameCol);
                final String weather = cursor.getString(weatherCol);
                final String temp = cursor.getString(tempCol);
                final String time = cursor.getString(timeCol);
                final String wind = cursor.getString(windCol);
                final String windSpeed = cursor.getString(windSpeedCol);
                final String sd = cursor.getString(sdCol);
                final long weatherDatetime = cursor.getLong(datetimeCol);
                // 重新组装数据结构
                if (!cid.equals(mCid)) {
                    ForecastData2 weather2 = new ForecastData2();
                    weather2.setCid(cid);
                    weather2.setCname(cname);
                    weather2.setEname(ename);
                    weather2.setDatetime(weatherDatetime);
                    hourDatas = new ArrayList<>();
                    // The list is attached before cacheValue and filled below through hourDatas.
                    weather2.setHours(hourDatas);//小时 预测天气数据
                    UpdateManager.getInstance().cacheValue(cid, 3, weather2);
                    mCid = cid;
                }
                // Each row yields one HourData, so a city with 24 rows ends up with a 24-entry
                // list in the cached object.
                HourData hour = new HourData();
                hour.setWeather(weather);
                hour.setTemp(temp);
                hour.setTime(time);
                hour.setWind(wind);
                hour.setWindSpeed(windSpeed);
                hour.setSd(sd);
                if (hourDatas != null) hourDatas.add(hour);
            }
            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * 删除小时预测信息
     *
     * @param cid 城市ID
     */
    public synchronized void deleteByCid(String cid) {
        SQLiteDatabase db = getDatabase();
        db.execSQL("delete from iw_hour where cid=?", new String[]{cid});
        db.close();
    }

    @Override
    public synchronized boolean queryByCity(String cid) {
        // The selected column names must match those resolved in queryHours.
        final String WEATHER_QUERY = "select cid,cname,ename,weather,_temp,h_time,wd,ws,sd,datetime from iw_hour where cid = ?;";
        return queryHours(WEATHER_QUERY, new String[]{cid});
    }

    @Override
    public synchronized boolean insert(Object... args) {
        ForecastData2 weather2 = (ForecastData2) args[0];
        String cid = weather2.getCid();
        // deleteByCid opens, commits and closes its own database work before the transaction below
        // begins, so a rollback of the inserts does not restore the deleted hours.
        deleteByCid(cid);
        List<HourData> hourDatas = weather2.getHours();
        // The list size sets the row count; an empty list leaves the city with no rows and still
        // returns true.
        final int dataLength = hourDatas.size();
        SQLiteDatabase db = getDatabase();
        //开启事务
        db.beginTransaction();
        try {
            for (int i = 0; i < dataLength; i++) {
                HourData hourData = hourDatas.get(i);
                final String hourSql = "insert into iw_hour (cid,weather,_temp,h_time,wd,ws,sd,datetime)values(?,?,?,?,?,?,?,?)";
                // Values are bound in the order of the column list in hourSql.
                db.execSQL(hourSql, new Object[]{
                        cid,
                        hourData.getWeather(),
                        hourData.getTemp(),
                        hourData.getTime(),
                        hourData.getWind(),
                        hourData.getWindSpeed(),
                        hourData.getSd(),
                        weather2.getDatetime()
                });
            }
            //事务确认
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The transaction ends without being marked successful, so none of the new hours are
            // kept, and false is returned after finally runs.
            return false;
        } finally {
            //关闭事务
            db.endTransaction();
            db.close();
        }
        // Reached only when the loop finished and the transaction was committed.
        return true;
    }

    @Override
    public synchronized void update(Object... args) {
        // Same as insert: delete the city's hours and rewrite them.
        insert(args);
    }
}
