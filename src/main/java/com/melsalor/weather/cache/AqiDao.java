/*
 * Caches air-quality readings per city in the iw_aqi table and loads them back into memory.
 * queryByCity selects one city's row, and queryAqi turns each row into an AqiData object that it
 * hands to UpdateManager's cache, so a read fills that cache rather than returning the data.
 * insert and update both write through a single replace statement. Public methods are synchronized
 * on the DAO instance and each one closes the database it obtained from getDatabase.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.AqiData;

public class AqiDao extends BaseDao {

    public AqiDao(Context context) {
        super(context);
    }

    /**
     * Returns true only if the query produced at least one row and every row was read without an
     * exception; an empty result or a failure while reading returns false, and the cursor and
     * database are closed either way.
     */
    private boolean queryAqi(String sql, String[] selectionArgs) {
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        boolean state = false;
        try {
            if (cursor.getCount() > 0) {
                int index_cid = cursor.getColumnIndex("cid");
                int index_cname = cursor.getColumnIndex("cname");
                int index_ename = cursor.getColumnIndex("ename");
                int index_aqi = cursor.getColumnIndex("aqi");
                int index_pm25 = cursor.getColumnIndex("pm25");
                int index_pm10 = cursor.getColumnIndex("pm10");
                int index_no2 = cursor.getColumnIndex("no2");
                int index_so2 = cursor.getColumnIndex("so2");
                int index_o3 = cursor.getColumnIndex("o3");
                int index_co = cursor.getColumnIndex("co");
                int index_datetime = cursor.getColumnIndex("datetime");

                while (cursor.moveToNext()) {
                    String cid = cursor.getString(index_cid);
                    String cname = cursor.getString(index_cname);
                    String ename = cursor.getString(index_ename);
                    String aqi = cursor.getString(index_aqi);
                    String pm25 = cursor.getString(index_pm25);
                    String pm10 = cursor.getString(index_pm10);
                    String no2 = cursor.getString(index_no2);
                    String so2 = cursor.getString(index_so2);
                    String o3 = cursor.getString(index_o3);
                    String co = cursor.getString(index_co);
                    long datetime = cursor.getLong(index_datetime);

                    AqiData aqiData = new AqiData();
                    aqiData.setCid(cid);
                    aqiData.setCname(cname);
                    aqiData.setEname(ename);
                    aqiData.setAqi(aqi);
                    aqiData.setPm25(pm25);
                    aqiData.setPm10(pm10);
                    aqiData.setNo2(no2);
                    aqiData.setSo2(so2);
                    aqiData.setO3(o3);
                    aqiData.setCo(co);
                    aqiData.setDatetime(datetime);

                    // Each row is pushed into UpdateManager's cache keyed by its cid, with the
                    // fixed argument 1.
                    UpdateManager.getInstance().cacheValue(cid, 1, aqiData);
                }
                state = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.close();
        }
        return state;
    }

    public synchronized void deleteAqi(String cid) {
        String sql = "delete from iw_aqi where cid=?";
        String[] args = new String[]{cid};
        SQLiteDatabase db = getDatabase();
        db.execSQL(sql, args);
        db.close();
    }

    @Override
    public synchronized boolean queryByCity(String cid) {
        String sql = "select cid,cname,ename,aqi,pm25,pm10,no2,so2,o3,co,datetime from iw_aqi where cid = ?";
        String[] args = new String[]{cid};
        return queryAqi(sql, args);
    }

    @Override
    public synchronized boolean insert(Object... args) {
        // Only the first argument is used and it must be an AqiData; anything else fails the cast
        // with a ClassCastException.
        AqiData aqiData = (AqiData) args[0];
        Object[] insertArgs = new Object[]{aqiData.getCid(), aqiData.getAqi(), aqiData.getPm25(),
                aqiData.getPm10(), aqiData.getNo2(), aqiData.getSo2(), aqiData.getO3(), aqiData.getCo(), aqiData.getDatetime()};
        // REPLACE overwrites a row that conflicts on a unique key instead of rejecting it; the
        // statement sets only the nine listed columns.
        String insertSql = "replace into iw_aqi (cid,aqi,pm25,pm10,no2,so2,o3,co,datetime)"
                + " values(?,?,?,?,?,?,?,?,?)";
        SQLiteDatabase db = getDatabase();
        db.execSQL(insertSql, insertArgs);
        db.close();
        // Returns true unconditionally; a failing execSQL throws instead of returning false.
        return true;
    }

    @Override
    public synchronized void update(Object... obj) {
        // The varargs array is passed straight through, so args[0] is the same AqiData an insert
        // call would receive.
        insert(obj);
    }
}
