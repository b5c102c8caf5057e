/*
 * Writes current conditions for a city into an existing iw_real row; only update touches the
 * database, while queryByCity and insert return false without doing so.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.model.WeatherInfo;

public class RealCache extends BaseDao {
    public RealCache(Context context) {
        super(context);
    }

    @Override
    public boolean queryByCity(String cid) {
        return false;
    }

    @Override
    public boolean insert(Object... args) {
        return false;
    }

    @Override
    public synchronized void update(Object... args) {
        // try-with-resources closes the database when the block ends, also after an exception; the
        // cast of args[0] is inside the try, so a wrong argument type is only logged.
        try(SQLiteDatabase db = getDatabase()) {
            WeatherInfo info = (WeatherInfo) args[0];
            // Only a row already present for the cid is changed, and if none matches nothing is
            // written; autotime is set by SQLite to the current Unix time in seconds.
            final String WEATHER_UPDATE = "update iw_real set weather=?,_temp=?,aqi=?,sd=?,warn=?,notify_id=?,autotime=strftime('%s','now') where cid=?";
            db.execSQL(WEATHER_UPDATE, new Object[]{
                    info.getWeather(),
                    info.getTemp(),
                    info.getAqi(),
                    info.getSd(),
                    info.getWarn(),
                    info.getNotifyId(),
                    info.getCid()
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
