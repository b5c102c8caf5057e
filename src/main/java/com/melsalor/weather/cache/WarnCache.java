/*
 * Stores and reloads a city's weather warnings in iw_warn, one row per WarnItem. insert replaces
 * the city's rows, and update passes its first argument on to insert. queryByCity reads the rows
 * through queryWarns, which builds a CityWarn with its WarnItem list and registers it with
 * UpdateManager.cacheValue under key 4. The boolean only reports whether any row was found.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.WarnItem;

import java.util.ArrayList;
import java.util.List;

public class WarnCache extends BaseDao {
    public WarnCache(Context context){
        super(context);
    }
    /**
     * Consecutive rows with the same cid become one CityWarn, with type and level read as ints and
     * the other fields as strings; returns true when at least one row exists and closes the cursor
     * and database in both cases.
     */
    private boolean queryWarns(String sql, String[] args){
        boolean result = false;
        SQLiteDatabase db = getDatabase();
        final Cursor cursor = db.rawQuery(sql, args);
        if (cursor.getCount()>0){
            List<WarnItem> warnItems = null;
            final int cidCol = cursor.getColumnIndex("cid");
            final int cnameCol = cursor.getColumnIndex("cname");
            final int enameCol = cursor.getColumnIndex("ename");
            final int typeCol = cursor.getColumnIndex("warnType");
            final int levelCol = cursor.getColumnIndex("warnLevel");
            final int timeCol = cursor.getColumnIndex("warnTime");
            final int msgCol = cursor.getColumnIndex("warnMsg");
            final int dataTimeCol = cursor.getColumnIndex("datetime");
            // Holds the cid of the group being filled; a row with a different cid opens a new
            // CityWarn.
            String mCid = "";
            while (cursor.moveToNext()){
                final String cid = cursor.getString(cidCol);
                final String cname = cursor.getString(cnameCol);
                final String ename = cursor.getString(enameCol);
                final int wType = cursor.getInt(typeCol);
                final int wLevel = cursor.getInt(levelCol);
                final String wTime = cursor.getString(timeCol);
                final String wMsg = cursor.getString(msgCol);
                final long datetime = cursor.getLong(dataTimeCol);
                if (!cid.equals(mCid)){
                    warnItems = new ArrayList<>();
                    CityWarn warn = new CityWarn();
                    warn.setCid(cid);
                    warn.setCname(cname);
                    warn.setEname(ename);
                    // The list is attached before cacheValue and filled afterwards through warnItems,
                    // so every item row is added to the same list the registered CityWarn holds.
                    warn.setWarnList(warnItems);
                    warn.setDatetime(datetime);
                    UpdateManager.getInstance().cacheValue(cid, 4, warn);
                    mCid = cid;
                }
                // Every row, including the one that opened the group, adds one WarnItem, so three
                // rows for a city give a three-item list.
                WarnItem item = new WarnItem();
                item.setWarnLevel(wLevel);
                item.setWarnMsg(wMsg);
                item.setWarnTime(wTime);
                item.setWarnType(wType);
                if (warnItems!=null)warnItems.add(item);
            }
            result = true;
        }
        cursor.close();
        db.close();
        return result;
    }
    /**
     * 删除预警信息数据
     * @param cid 城市ID
     */
    public synchronized void deleteByCid(String cid) {
        SQLiteDatabase db = getDatabase();
        db.execSQL("delete from iw_warn where cid=?", new String[]{cid});
        db.close();
    }

    @Override
    public synchronized boolean queryByCity(String cid) {
        // The selected column names must match those resolved in queryWarns.
        final String WARN_QUERY = "select cid,cname,ename,warnType,warnLevel,warnTime,warnMsg,datetime from iw_warn where cid = ?";
        return queryWarns(WARN_QUERY, new String[]{cid});
    }

    @Override
    public synchronized boolean insert(Object... args) {
        CityWarn cityWarn = (CityWarn) args[0];
        final String cid = cityWarn.getCid();
        boolean result = false;
        SQLiteDatabase db = getDatabase();
        // deleteByCid runs and commits on its own before the transaction starts, so a rollback of
        // the inserts below does not restore the removed warnings.
        deleteByCid(cid);
        List<WarnItem> warnItems = cityWarn.getWarnList();
        // The item count sets the row count; an empty list clears the city's warnings and returns
        // true.
        final int DATA_LENGTH = warnItems.size();
        //开启事务
        db.beginTransaction();
        try{
            for (int i= 0;i<DATA_LENGTH;i++){
                WarnItem item = warnItems.get(i);
                final String WEATHER_INSERT = "insert into iw_warn (cid,warnType,warnLevel,warnTime,warnMsg,datetime)values(?,?,?,?,?,?)";
                db.execSQL(WEATHER_INSERT, new Object[]{
                        cid,
                        item.getWarnType(),
                        item.getWarnLevel(),
                        item.getWarnTime(),
                        item.getWarnMsg(),
                        cityWarn.getDatetime()
                });
            }
            //事务确认
            db.setTransactionSuccessful();
            result = true;
        }catch (Exception e){
            // The failure is neither logged nor rethrown, so the caller only sees false; finally
            // rolls the transaction back because it was never marked successful.
            result = false;
        }finally {
            //关闭事务
            db.endTransaction();
            db.close();
        }
        return result;
    }

    @Override
    public synchronized void update(final Object... args) {
        // Only args[0] is forwarded, wrapped in a new one-element array by the varargs call, so
        // any further arguments are dropped; insert reads only the first one anyway.
        insert(args[0]);
    }
}
