/*
 * Reads the bundled city table and the cached iw_real table for city search, province and city
 * browsing, and location lookup. Each query method opens a database through getDatabase, which
 * defers to CityDbHelper.open, runs one query, copies rows into plain lists or maps, then closes
 * the cursor and database. WeatherApp.isChinese chooses between the Chinese columns (provcn,
 * city_parent, city_child) and the English ones (proven, city_parent_en, city_child_en). Most
 * lookups return null rather than an empty collection when no row matches, so callers must check
 * for null. City entries come back as a three-element list of city id, Chinese name and English
 * name.
 */
package com.melsalor.weather.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityDao {

    /**
     * 获取有天气信息的城市集合
     */
    public synchronized ArrayList getRealCityIds() {
        // Collects the cid of every row in iw_real in cursor order; if the table is empty the list
        // is never created and null is returned.
        SQLiteDatabase db = getDatabase();
        String sql = "select cid from iw_real";
        ArrayList realCids = null;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            int index_cid = cursor.getColumnIndex("cid");
            realCids = new ArrayList();
            while (cursor.moveToNext()) {
                String cid = cursor.getString(index_cid);
                realCids.add(cid);
            }
        }

        cursor.close();
        db.close();
        return realCids;
    }

    /**
     * 获取父级城市id
     */
    public synchronized String getParentCityId(String cid) {
        SQLiteDatabase db = getDatabase();
        String sql = "select city_id from city where city_child = (select city_parent from city where city_id = ?)";
        Cursor cursor = db.rawQuery(sql, new String[]{cid});
        int index_city_id = cursor.getColumnIndex("city_id");
        // Moves to the first result row, the city whose child name equals the given city's parent
        // name. Example: for a district whose city_parent is 杭州, the row whose city_child is 杭州 is
        // found and its city_id is returned.
        cursor.moveToNext();
        String city_id = cursor.getString(index_city_id);

        cursor.close();
        db.close();
        return city_id;
    }

    /**
     * 城市搜索
     */
    public HashMap searchCities(String search, boolean chinese) {
        String sql;
        // The chinese flag only chooses which name column is matched. The key columns below follow
        // WeatherApp.isChinese instead, so the two can differ.
        if (chinese) {
            sql = "select city_child,city_child_en,city_id,city_parent,provcn,city_parent_en,proven from city where counen in ('china') and city_child like ?";
        } else {
            sql = "select city_child,city_child_en,city_id,city_parent,provcn,city_parent_en,proven from city where counen in ('china') and city_child_en like ?";
        }
        SQLiteDatabase db = getDatabase();
        // The search text is wrapped in % on both sides, so it matches anywhere in the name:
        // 'hang' matches 'hangzhou'. Only rows whose counen is 'china' are searched.
        Cursor cursor = db.rawQuery(sql, new String[]{"%" + search + "%"});
        HashMap hashMap = null;
        if (cursor.getCount() > 0) {
            int index_city0;
            int index_city1;
            int index_province;

            if (WeatherApp.isChinese) {
                index_city0 = cursor.getColumnIndex("city_child");
                index_city1 = cursor.getColumnIndex("city_parent");
                index_province = cursor.getColumnIndex("provcn");
            } else {
                index_city0 = cursor.getColumnIndex("city_child_en");
                index_city1 = cursor.getColumnIndex("city_parent_en");
                index_province = cursor.getColumnIndex("proven");
            }

            // Whatever the language, each value list holds the id, the Chinese name and the
            // English name in that order, so callers read positions 0 to 2.
            int index_city_id = cursor.getColumnIndex("city_id");
            int index_city0_ch = cursor.getColumnIndex("city_child");
            int index_city0_en = cursor.getColumnIndex("city_child_en");
            hashMap = new HashMap();
            while (cursor.moveToNext()) {
                List val = new ArrayList();
                val.add(cursor.getString(index_city_id));
                val.add(cursor.getString(index_city0_ch));
                val.add(cursor.getString(index_city0_en));
                // The key joins province, parent city and city with two spaces, e.g. "浙江  杭州  西湖"
                // (or the proven, city_parent_en and city_child_en values in English mode); when
                // two rows give the same key, only the later one stays in the map.
                String key = cursor.getString(index_province) + "  " + cursor.getString(index_city1) + "  " + cursor.getString(index_city0);
                hashMap.put(key, val);
            }
        }

        cursor.close();
        db.close();
        return hashMap;
    }

    /**
     * 获取省份列表（中国）
     */
    public synchronized List getProvinces() {
        String sql;
        int index_province;
        SQLiteDatabase db = getDatabase();
        // Both branches run the same distinct query and differ only in the province column, so the
        // list holds Chinese or English names to match the current setting; it is null when no
        // matching province exists.
        if (WeatherApp.isChinese) {
            sql = "select distinct provcn from city where counen in ('china')";
            Cursor cursor = db.rawQuery(sql, null);
            index_province = cursor.getColumnIndex("provcn");
            List provinces = null;
            if (cursor.getCount() > 0) {
                provinces = new ArrayList();
                while (cursor.moveToNext()) {
                    String province = cursor.getString(index_province);
                    provinces.add(province);
                }
            }
            cursor.close();
            db.close();
            return provinces;
        }
        sql = "select distinct proven from city where counen in ('china')";
        Cursor cursor = db.rawQuery(sql, null);
        index_province = cursor.getColumnIndex("proven");
        List provinces = null;
        if (cursor.getCount() > 0) {
            provinces = new ArrayList();
            while (cursor.moveToNext()) {
                String province = cursor.getString(index_province);
                provinces.add(province);
            }
        }
        cursor.close();
        db.close();
        return provinces;
    }

    /**
     * 获取二级城市列表（中国）
     */
    public synchronized List getCitiesInProvince(String data) {
        String sql;
        int index_city1;
        SQLiteDatabase db = getDatabase();
        // The province argument must be in the current language, because it is compared with
        // provcn in Chinese mode and with proven otherwise; a name in the other language matches
        // nothing and yields null.
        if (WeatherApp.isChinese) {
            sql = "select distinct city_parent from city where counen in ('china') and provcn = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{data});
            index_city1 = cursor.getColumnIndex("city_parent");

            List city1s = null;
            if (cursor.getCount() > 0) {
                city1s = new ArrayList();
                while (cursor.moveToNext()) {
                    String city1 = cursor.getString(index_city1);
                    city1s.add(city1);
                }
            }
            cursor.close();
            db.close();
            return city1s;
        }

        sql = "select distinct city_parent_en from city where counen in ('china') and proven = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{data});
        index_city1 = cursor.getColumnIndex("city_parent_en");

        List city1s = null;
        if (cursor.getCount() > 0) {
            city1s = new ArrayList();
            while (cursor.moveToNext()) {
                String city1 = cursor.getString(index_city1);
                city1s.add(city1);
            }
        }
        cursor.close();
        db.close();
        return city1s;
    }

    /**
     * 获取子级城市列表
     */
    public synchronized HashMap getChildCities(String data) {
        SQLiteDatabase db = getDatabase();
        String sql;
        int index_city0;
        // The parent name is matched against city_parent or city_parent_en by language, and the
        // map key is the child name in that same language, while each value keeps the id plus both
        // names.
        if (WeatherApp.isChinese) {
            sql = "select city_child,city_child_en,city_id from city where counen in ('china') and city_parent = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{data});
            index_city0 = cursor.getColumnIndex("city_child");

            HashMap city0s = null;
            if (cursor.getCount() > 0) {
                int index_city_id = cursor.getColumnIndex("city_id");
                int index_city0_ch = cursor.getColumnIndex("city_child");
                int index_city0_en = cursor.getColumnIndex("city_child_en");
                city0s = new HashMap();
                while (cursor.moveToNext()) {
                    String key = cursor.getString(index_city0);
                    List val = new ArrayList();
                    val.add(cursor.getString(index_city_id));
                    val.add(cursor.getString(index_city0_ch));
                    val.add(cursor.getString(index_city0_en));
                    // Children sharing a display name overwrite each other, leaving one entry per
                    // name.
                    city0s.put(key, val);
                }
            }
            cursor.close();
            db.close();
            return city0s;
        }

        sql = "select city_child,city_child_en,city_id from city where counen in ('china') and city_parent_en = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{data});
        index_city0 = cursor.getColumnIndex("city_child_en");

        HashMap city0s = null;
        if (cursor.getCount() > 0) {
            int index_city_id = cursor.getColumnIndex("city_id");
            int index_city0_ch = cursor.getColumnIndex("city_child");
            int index_city0_en = cursor.getColumnIndex("city_child_en");
            city0s = new HashMap();
            while (cursor.moveToNext()) {
                String key = cursor.getString(index_city0);
                List val = new ArrayList();
                val.add(cursor.getString(index_city_id));
                val.add(cursor.getString(index_city0_ch));
                val.add(cursor.getString(index_city0_en));
                city0s.put(key, val);
            }
        }
        cursor.close();
        db.close();
        return city0s;
    }

    /**
     * 定位城市选择
     */
    public synchronized ArrayList getLocationCity(String city, String district, String lat, String lon) {
        // The inner query keeps cities within 0.5 degrees of the point on each axis, with
        // exclusive bounds; the outer filter keeps those whose Chinese name equals the city or
        // contains the district or its shortened form. Example: lat 30.25 keeps latitudes between
        // 29.75 and 30.75.
        String sql = "select city_child,city_child_en,city_id from (select * from city where latitude > ?-0.5 and longitude > ?-0.5 and latitude < ?+0.5 and longitude < ?+0.5) where city_child = ? or city_child like ? or city_child like ?";

        SQLiteDatabase db = null;
        Cursor cursor = null;
        ArrayList locationCity = null;

        try {
            db = getDatabase();
            String districts;
            // A district of two or more characters is cut to its first two, so 西湖区 also matches a
            // row named 西湖; an empty or one-character district falls back to the city name for
            // both patterns.
            if (!TextUtils.isEmpty(district) && district.length() > 1) {
                districts = (district.substring(0, 2));
            } else {
                districts = city;
                district = city;
            }
            LogUtil.logInfoWithTag("locationCity = ", " lat " + lat + "  lon " + lon + " districts " + districts);
            // Arguments follow the placeholders: lat and lon twice for the lower and upper bounds,
            // then the exact city name, then the two like patterns.
            cursor = db.rawQuery(sql, new String[]{lat, lon, lat, lon, city, "%" + district + "%", "%" + districts + "%"});
            if (cursor.getCount() > 0) {
                int index_city_id = cursor.getColumnIndex("city_id");
                int index_city0_ch = cursor.getColumnIndex("city_child");
                int index_city0_en = cursor.getColumnIndex("city_child_en");
                locationCity = new ArrayList();
                // Only the last matching row is used, so when several cities match, the result is
                // whichever row the query yields last.
                cursor.moveToLast();
                String city_id = cursor.getString(index_city_id);
                String city0_ch = cursor.getString(index_city0_ch);
                String city0_en = cursor.getString(index_city0_en);
                locationCity.add(city_id);
                locationCity.add(city0_ch);
                locationCity.add(city0_en);
                LogUtil.logInfoWithTag("cursor = ", city_id + " " + city0_ch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return locationCity;
    }

    /**
     * 获取有天气信息的城市id与名称
     */
    public synchronized HashMap getCidNameMap() {
        // Maps cid to cname or ename depending on WeatherApp.isChinese. Returns null when
        // iw_real is empty.
        SQLiteDatabase db = getDatabase();
        String sql = "select cid, cname, ename from iw_real";
        HashMap<String, String> cityList = null;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount() > 0) {
            int index_cid = cursor.getColumnIndex("cid");
            int index_city_name = WeatherApp.isChinese ? cursor.getColumnIndex("cname") : cursor.getColumnIndex("ename");
            cityList = new HashMap();
            while (cursor.moveToNext()) {
                String cid = cursor.getString(index_cid);
                String cname = cursor.getString(index_city_name);
                cityList.put(cid, cname);
            }
        }
        cursor.close();
        db.close();
        return cityList;
    }

    /**
     * Each query method in this class gets its connection here and calls close on it when done.
     */
    public SQLiteDatabase getDatabase() {
        return CityDbHelper.open();
    }
}
