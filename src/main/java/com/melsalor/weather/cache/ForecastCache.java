/*
 * Stores and reloads a city's multi-day forecast in the iw_forecast table, one row per day.
 * insert, and update, which only calls it, replace a city's rows inside one transaction. The row
 * count comes from the day-weather list, and the same index is read from every parallel list.
 * queryByCity reads the rows back through queryForecasts, which rebuilds a ForecastData with one
 * list per column and hands it to UpdateManager.cacheValue under key 2 instead of returning it.
 * The boolean result only says whether any row was found, and each public method is synchronized
 * on the instance and closes the database it opened.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;

import java.util.ArrayList;
import java.util.List;

public class ForecastCache extends BaseDao {
    public ForecastCache(Context context) {
        super(context);
    }

    /**
     * Runs the query and folds consecutive rows that share a cid into one ForecastData, so a
     * city's rows must come back together; queryByCity filters by a single cid, so one object is
     * built. Returns true when the cursor had at least one row and false otherwise, closing the
     * cursor and database in both cases.
     */
    private boolean queryForecasts(String sql, String[] where) {
        boolean result = false;
        SQLiteDatabase db = getDatabase();
        final Cursor cursor = db.rawQuery(sql, where);
        if (cursor.getCount() > 0) {
            List<DailySunInfo> sunInfos = null;
            List<String> dayTemps = null;
            List<String> dayWeatherList = null;
            List<String> nightWeatherList = null;
            List<String> dayWindList = null;
            List<String> nightWindList = null;
            List<String> dayWindSpeedList = null;
            List<String> nightWindSpeedList = null;
            List<String> nightTemps = null;
            List<String> dates = null;
            List<String> holiday = null;
            // Column indexes are looked up once by name before the loop; each name must appear in
            // the select list of the query passed in, otherwise getColumnIndex yields -1.
            final int cidCol = cursor.getColumnIndex("cid");
            final int dwCol = cursor.getColumnIndex("dayWeather");
            final int nwCol = cursor.getColumnIndex("nightWeather");
            final int dwdCol = cursor.getColumnIndex("dayWind");
            final int nwdCol = cursor.getColumnIndex("nightWind");
            final int dwsCol = cursor.getColumnIndex("dayWindSpeed");
            final int nwsCol = cursor.getColumnIndex("nightWindSpeed");
            final int dtempCol = cursor.getColumnIndex("dayTemp");
            final int ntempCol = cursor.getColumnIndex("nightTemp");
            final int sunriseCol = cursor.getColumnIndex("sunrise");
            final int sunsetCol = cursor.getColumnIndex("sunset");
            final int aqiCol = cursor.getColumnIndex("aqi");
            final int datesCol = cursor.getColumnIndex("dates");
            final int holidayCol = cursor.getColumnIndex("holiday");
            final int datetimeCol = cursor.getColumnIndex("datetime");
            // Holds the cid of the group being filled; a row whose cid differs from it starts a
            // new ForecastData.
            String mCid = "";
            while (cursor.moveToNext()) {
                final String cid = cursor.getString(cidCol);
                final String dw = cursor.getString(dwCol);
                final String nw = cursor.getString(nwCol);
                final String dwd = cursor.getString(dwdCol);
                final String nwd = cursor.getString(nwdCol);
                final String dws = cursor.getString(dwsCol);
                final String nws = cursor.getString(nwsCol);
                final String dtemp = cursor.getString(dtempCol);
                final String ntemp = cursor.getString(ntempCol);
                final String aqi = cursor.getString(aqiCol);
                final String sunrise = cursor.getString(sunriseCol);
                final String sunset = cursor.getString(sunsetCol);
                final String mdates = cursor.getString(datesCol);
                final String mholiday = cursor.getString(holidayCol);
                // datetime is read from every row but only the row that opens a group sets it on
                // the ForecastData, which works because insert writes the same value into every
                // row of a city.
                final long weatherDatetime = cursor.getLong(datetimeCol);
                // 重新组装数据结构
                if (!cid.equals(mCid)) {
                    // Fresh lists are created for each new group; the previous group's lists stay
                    // inside the object already passed to cacheValue, so nothing is cleared.
                    ForecastData weather = new ForecastData();
                    weather.setCid(cid);
                    sunInfos = new ArrayList<>();
                    dayWeatherList = new ArrayList<>();
                    nightWeatherList = new ArrayList<>();
                    dayWindList = new ArrayList<>();
                    nightWindList = new ArrayList<>();
                    dayWindSpeedList = new ArrayList<>();
                    nightWindSpeedList = new ArrayList<>();
                    dayTemps = new ArrayList<>();
                    nightTemps = new ArrayList<>();
                    dates = new ArrayList<>();
                    holiday = new ArrayList<>();
                    weather.setDayTemps(dayTemps);
                    weather.setDayWeathers(dayWeatherList);
                    weather.setDayWinds(dayWindList);
                    weather.setDayWindSpeeds(dayWindSpeedList);
                    weather.setSunInfos(sunInfos);
                    weather.setNightTemps(nightTemps);
                    weather.setNightWeathers(nightWeatherList);
                    weather.setNightWinds(nightWindList);
                    weather.setNightWindSpeeds(nightWindSpeedList);
                    weather.setDates(dates);
                    weather.setHolidays(holiday);
                    weather.setDatetime(weatherDatetime);
                    // The lists are attached before cacheValue and filled below through the local
                    // references.
                    UpdateManager.getInstance().cacheValue(cid, 2, weather);
                    // Remembering the cid makes the following rows of the same city append to
                    // these lists instead of registering another object.
                    mCid = cid;
                }
                // Each row adds exactly one entry to all eleven lists, so they stay the same
                // length and index i means the same day in each; for example three rows give three
                // sunInfos, three dayTemps and three dates.
                DailySunInfo sunInfo = new DailySunInfo();
                sunInfo.setAqi(aqi);
                sunInfo.setSunrise(sunrise);
                sunInfo.setSunset(sunset);
                // The lists stay null until the branch above has opened a group, which is what
                // these checks guard.
                if (sunInfos != null) sunInfos.add(sunInfo);
                if (dayTemps != null) dayTemps.add(dtemp);
                if (dayWeatherList != null) dayWeatherList.add(dw);
                if (nightWeatherList != null) nightWeatherList.add(nw);
                if (dayWindList != null) dayWindList.add(dwd);
                if (nightWindList != null) nightWindList.add(nwd);
                if (dayWindSpeedList != null) dayWindSpeedList.add(dws);
                if (nightWindSpeedList != null) nightWindSpeedList.add(nws);
                if (nightTemps != null) nightTemps.add(ntemp);
                if (dates != null) dates.add(mdates);
                if (holiday != null) holiday.add(mholiday);
            }
            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * 删除天气预报信息
     *
     * @param cid 城市ID
     */
    public synchronized void deleteByCid(String cid) {
        // Runs outside any transaction and commits on its own; insert issues its own delete
        // instead of calling this, so that deletion can roll back together with the inserts.
        SQLiteDatabase db = getDatabase();
        db.execSQL("delete from iw_forecast where cid=?", new String[]{cid});
        db.close();
    }

    @Override
    public synchronized boolean queryByCity(String cid) {
        // The selected column names must match the names resolved in queryForecasts; with no ORDER
        // BY, days come back in whatever order SQLite returns them.
        final String WEATHER_QUERY = "select cid,dayWeather,nightWeather,dayWind,nightWind,dayWindSpeed,nightWindSpeed,dayTemp,nightTemp,sunrise,sunset,aqi,dates,holiday,datetime from iw_forecast where cid = ?";
        return queryForecasts(WEATHER_QUERY, new String[]{cid});
    }

    @Override
    public synchronized boolean insert(Object... args) {
        // args[0] must be a ForecastData; the cast happens before the try, so a wrong type throws
        // out of insert rather than returning false.
        ForecastData cur = (ForecastData) args[0];
        final String cid = cur.getCid();
        List<DailySunInfo> sunInfos = cur.getSunInfos();
        List<String> dayWeatherList = cur.getDayWeathers();
        List<String> nightWeatherList = cur.getNightWeathers();

        List<String> dayWindList = cur.getDayWinds();
        List<String> nightWindList = cur.getNightWinds();
        List<String> dayWindSpeedList = cur.getDayWindSpeeds();
        List<String> nightWindSpeedList = cur.getNightWindSpeeds();
        List<String> dayTemps = cur.getDayTemps();
        List<String> nightTemps = cur.getNightTemps();
        List<String> dates = cur.getDates();
        List<String> holiday = cur.getHolidays();
        // Row count comes from dayWeatherList alone, and every other list, sunInfos included, must
        // hold at least this many entries. Otherwise get(i) throws inside the try, the transaction
        // is never marked successful and the old rows stay. Example: 7 day weathers with 6 dates
        // write six rows, fail on the seventh, roll all back and return false.
        final int DATA_LENGTH = dayWeatherList.size();
        SQLiteDatabase db = getDatabase();
        //开启事务
        db.beginTransaction();
        try {
            // The old rows go in the same transaction, so a failed insert keeps them.
            db.execSQL("delete from iw_forecast where cid=?", new String[]{cid});
            for (int i = 0; i < DATA_LENGTH; i++) {
                DailySunInfo sunInfo = sunInfos.get(i);
                // The column order here must match the order of the values array passed to execSQL
                // below.
                final String WEATHER_INSERT = "insert into iw_forecast (cid,dayWeather,nightWeather,dayWind,nightWind,dayWindSpeed,nightWindSpeed,dayTemp,nightTemp,sunrise,sunset,aqi,dates,holiday,datetime)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                db.execSQL(WEATHER_INSERT, new Object[]{
                        cid,
                        dayWeatherList.get(i),
                        nightWeatherList.get(i),
                        dayWindList.get(i),
                        nightWindList.get(i),
                        dayWindSpeedList.get(i),
                        nightWindSpeedList.get(i),
                        dayTemps.get(i),
                        nightTemps.get(i),
                        sunInfo.getSunrise(),
                        sunInfo.getSunset(),
                        sunInfo.getAqi(),
                        dates.get(i),
                        holiday.get(i),
                        cur.getDatetime()
                });
            }
            //事务确认
            db.setTransactionSuccessful();
            // Returning from inside try still runs finally, so the transaction is ended, and
            // committed because it was marked successful, before the caller gets true.
            return true;
        } catch (Exception e) {
            // The exception is only logged; endTransaction in finally then rolls back because
            // setTransactionSuccessful was never reached.
            e.printStackTrace();
            return false;
        } finally {
            //关闭事务
            db.endTransaction();
            db.close();
        }
    }

    @Override
    public synchronized void update(Object... args) {
        // update is a full replace: all rows for the city are deleted and rewritten from the
        // passed object.
        insert(args);
    }
}
