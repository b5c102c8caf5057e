/*
 * Reads and writes the iw_real table, which holds current weather keyed by city id. A read does
 * not return data: queryByCity turns each matching row into a WeatherInfo and puts it in
 * UpdateManager's memory cache under type 0, and its boolean only says whether rows were found.
 * insert and update write a WeatherInfo, letting SQLite stamp autotime with the current Unix time
 * in seconds. Each method opens its own database through getDatabase and closes it before
 * returning, and every public method is synchronized on the instance.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.WeatherInfo;

/**
 * 实况缓存数据操作对象
 */
public class RealDao extends BaseDao {


    public RealDao(Context context) {
        super(context);
    }

    /**
     * 执行查询cursor
     *
     * @param sql           sql
     * @param selectionArgs 参数
     * @return boolean
     */
    private boolean queryCursor(String sql, String[] selectionArgs) {
        // Set by the assignment inside the if, so it is true exactly when the cursor has at least
        // one row and false for an unknown city.
        boolean result;
        SQLiteDatabase db = this.getDatabase();
        Cursor c = db.rawQuery(sql, selectionArgs);
        if (result = c.getCount() > 0) {
            // 获得字段序号
            int cidindex = c.getColumnIndex("cid");
            // Indexes are looked up once, before the loop; they depend on the column names in the
            // select of queryByCity, so renaming a column there means renaming it here.
            int cnameindex = c.getColumnIndex("cname");
            int enameindex = c.getColumnIndex("ename");
            int weatherindex = c.getColumnIndex("weather");
            int tempindex = c.getColumnIndex("_temp");
            int aqiindex = c.getColumnIndex("aqi");
            int pm25index = c.getColumnIndex("pm25");
            int rainindex = c.getColumnIndex("rain");
            int rain24index = c.getColumnIndex("rain24");
            int sdindex = c.getColumnIndex("sd");
            int wdindex = c.getColumnIndex("wd");
            int wsindex = c.getColumnIndex("ws");
            int pressindex = c.getColumnIndex("press");
            int visiableindex = c.getColumnIndex("visiable");
            int limNumindex = c.getColumnIndex("limnum");
            int warnindex = c.getColumnIndex("warn");
            int datetimeindex = c.getColumnIndex("datetime");
            int taindex = c.getColumnIndex("ta");
            int notifyindex = c.getColumnIndex("notify_id");
            int autotimeindex = c.getColumnIndex("autotime");
            // Each row replaces the cached type-0 entry for its cid, so if several rows matched,
            // the last one read stays in the cache.
            while (c.moveToNext()) {
                String cid = c.getString(cidindex);
                String cname = c.getString(cnameindex);
                String ename = c.getString(enameindex);
                String weather = c.getString(weatherindex);
                String temp = c.getString(tempindex);
                String aqi = c.getString(aqiindex);
                String pm25 = c.getString(pm25index);
                String rain = c.getString(rainindex);
                String rain24 = c.getString(rain24index);
                String sd = c.getString(sdindex);
                String wd = c.getString(wdindex);
                String ws = c.getString(wsindex);
                String press = c.getString(pressindex);
                String visiable = c.getString(visiableindex);
                String limNum = c.getString(limNumindex);
                String warn = c.getString(warnindex);
                long time = c.getLong(datetimeindex);
                long autotime = c.getLong(autotimeindex);
                int ta = c.getInt(taindex);
                int notifyid = c.getInt(notifyindex);
                WeatherInfo info = new WeatherInfo();
                info.setCname(cname);
                info.setEname(ename);
                info.setAqi(aqi);
                info.setCid(cid);
                info.setLimnum(limNum);
                info.setPm25(pm25);
                info.setPress(press);
                info.setRain(rain);
                info.setRain24(rain24);
                info.setSd(sd);
                info.setTemp(temp);
                info.setVisiable(visiable);
                info.setWd(wd);
                info.setWeather(weather);
                info.setWs(ws);
                info.setWarn(warn);
                info.setDatetime(time);
                info.setTa(ta);
                info.setNotifyId(notifyid);
                info.setAutotime(autotime);
                // 0 为实况类型
                UpdateManager.getInstance().cacheValue(cid, 0, info);
            }
        }
        // Closed only after the loop finishes; an exception before this point goes straight to the
        // catch in queryByCity.
        c.close();
        db.close();
        return result;
    }

    @Override
    public synchronized boolean queryByCity(String cid) {
        // Any exception is logged and reported as false, so UpdateManager treats a failed read
        // like a missing row and goes on to a network update.
        try {
            String sql = "select cid,cname,ename,weather,_temp,aqi,pm25,rain,rain24,sd,wd,ws," +
                    "press,visiable,limnum,warn,datetime,ta,notify_id,autotime from iw_real where cid = ?;";
            return queryCursor(sql, new String[]{cid});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public synchronized boolean insert(Object... args) {
        // Expects args[0] a WeatherInfo, args[1] the Chinese name and args[2] the English name; a
        // short or mistyped array throws an exception that this method does not catch, since only
        // constraint errors are handled.
        try (SQLiteDatabase db = getDatabase()) {
            WeatherInfo info = (WeatherInfo) args[0];
            // The names are also written into the passed object, so the caller's WeatherInfo
            // matches the stored row.
            info.setCname((String) args[1]);
            info.setEname((String) args[2]);
            // Replace deletes any row that conflicts on a unique key and inserts the new one, so a
            // repeated cid leaves one row. There are 19 placeholders for 20 columns; autotime is
            // filled by strftime('%s','now'), while datetime keeps the value carried by info.
            db.execSQL("replace into iw_real " +
                            "(cid,cname,ename,weather,_temp,aqi,pm25,rain,rain24,sd,wd,ws,press,visiable,limnum," +
                            "warn,ta,notify_id,datetime,autotime) " +
                            "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,strftime('%s','now'))",
                    new Object[]{
                            info.getCid(),
                            args[1],        // cname
                            args[2],        // ename
                            info.getWeather(),      // 天气
                            info.getTemp(),        // 气温
                            info.getAqi(),       // 空气质量指数
                            info.getPm25(),       // PM2.5污染物浓度
                            info.getRain(),       // 降雨量
                            info.getRain24(),       //24小时降雨量
                            info.getSd(),        // 湿度
                            info.getWd(),       // 风向
                            info.getWs(),       // 风速
                            info.getPress(),      // 气压
                            info.getVisiable(),     // 能见度
                            info.getLimnum(),
                            info.getWarn(),       // 预警
                            info.getTa(),
                            info.getNotifyId(),           // 提醒通知id
                            info.getDatetime()            // 时间戳
                    });
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Changes the weather fields of an existing row but never the names or cid; when no row has
     * that cid the statement changes nothing and no error is raised.
     */
    @Override
    public synchronized void update(Object... args) {
        try (SQLiteDatabase db = getDatabase()) {
            WeatherInfo info = (WeatherInfo) args[0];
            // Arguments bind by position, so the array must follow this column order, which
            // differs from insert (here ta comes after datetime).
            db.execSQL("update iw_real set " +
                            "weather=?,_temp=?,aqi=?,pm25=?,rain=?,rain24=?,sd=?,wd=?,ws=?,press=?,visiable=?,limnum=?,warn=?,notify_id=?," +
                            "datetime=?,ta=?,autotime=strftime('%s','now') where cid=?",
                    new Object[]{
                            info.getWeather(),  //天气
                            info.getTemp(),    //气温
                            info.getAqi(),   // 空气质量指数
                            info.getPm25(),   // PM2.5污染物浓度
                            info.getRain(),   //降雨量
                            info.getRain24(),   //24小时降雨量
                            info.getSd(),    // 湿度
                            info.getWd(),   // 风向
                            info.getWs(),   // 风速
                            info.getPress(),  // 气压
                            info.getVisiable(), // 能见度
                            info.getLimnum(),
                            info.getWarn(),   // 预警
                            info.getNotifyId(),
                            info.getDatetime(),
                            info.getTa(),
                            info.getCid()
                    });
        } catch (Exception e) {
            // Every failure, including a bad args array, is logged and swallowed, so the caller
            // cannot tell whether the row was updated.
            e.printStackTrace();
        }
    }

    /**
     * 删除指定城市的实况天气信息
     *
     * @param cid cid
     */
    public synchronized void deleteByCity(String cid) {
        // Removes only the stored row; the type-0 entry in UpdateManager's memory cache for this
        // city stays until that cache is cleared.
        SQLiteDatabase db = getDatabase();
        db.execSQL("delete from iw_real where cid = ?", new String[]{cid});
        db.close();
    }

    /**
     * 更新名字
     *
     * @param cname cname
     * @param ename ename
     * @param cid   cid
     */
    public synchronized void updateNames(String cid, String cname, String ename) {
        // Only the name columns change, and the cached WeatherInfo in memory keeps its old names.
        SQLiteDatabase db = getDatabase();
        db.execSQL("update iw_real set cname=?,ename=? where cid=?", new Object[]{
                cname, ename, cid
        });
        db.close();
    }
}
