/*
 * Holds schema and data migration steps for the city and weather database, each working on an
 * already open SQLiteDatabase passed in by its caller. The column additions on iw_real go through
 * columnExists so they can run again, while addAutotimeColumns adds its six columns without a
 * check. fixCityData rewrites city rows inside one transaction, and fixCityCoordinates sets
 * coordinates for the two city ids that fixCityData inserts.
 */
package com.melsalor.weather.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalor.weather.util.LogUtil;

class DbUpgrader {
    // 检查列是否存在
    private boolean columnExists(SQLiteDatabase db, String tableName,
                                 String columnName) {
        Cursor c = null;
        try {
            // Finds the column by its exact name among the table's columns, read from an empty
            // query. A query error counts as absent.
            c = db.query(tableName, null, null, null, null, null, null, "0");
            // getColumnIndex returns -1 for an unknown name, so any other index means the column
            // is present.
            return c.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            LogUtil.logError("checkColumnExists2..." + e.getMessage());
        } finally {
            // The cursor is closed even if reading it failed, and the null check covers a query
            // that threw before assigning it.
            if (null != c && !c.isClosed()) {
                c.close();
            }
        }
        return false;
    }

    void fixCityCoordinates(SQLiteDatabase db) {
        String sql = "update city "
                + "set longitude='120.778',latitude='29.992' "
                + "where city_id = '101210506'";
        // Updates by city_id, so it changes nothing on a database that lacks these rows; the
        // values match those fixCityData writes when it inserts the same ids.
        db.execSQL(sql);

        String sql1 = "update city "
                + "set longitude='128.07',latitude='42.25' "
                + "where city_id = '101060107'";
        db.execSQL(sql1);
    }

    void addNotifyIdColumn(SQLiteDatabase db) {
        // SQLite rejects adding a column that already exists, so this check makes the step
        // repeatable; the default gives existing rows a notify_id of 0.
        if (!columnExists(db, "iw_real", "notify_id")) {
            db.execSQL("alter table iw_real "
                    + "add column notify_id INT default 0");
        }
    }

    void addTaColumn(SQLiteDatabase db) {
        // Same guard as addNotifyIdColumn; existing rows get ta = 0.
        if (!columnExists(db, "iw_real", "ta")) {
            db.execSQL("alter table iw_real "
                    + "add column ta INT default 0");
        }
    }

    void createWidgetTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes the step repeatable, and the unique classname lets WidgetDao's
        // replace statement keep one row per widget class.
        String sql = "create table IF NOT EXISTS iw_widget(\n"
                + "    id INTEGER PRIMARY KEY autoincrement NOT NULL,\n"
                + "    classname TEXT NOT NULL unique,\n"
                + "    reback TEXT\n)";
        db.execSQL(sql);
    }

    void fixCityData(SQLiteDatabase db) {
        // All deletes, updates and inserts share one transaction: on an exception it is printed,
        // setTransactionSuccessful is skipped and endTransaction rolls back every change, so the
        // city table is either fully fixed or left as it was.
        db.beginTransaction();
        try {
            String sql = "delete from city where city_id = '101030800'";
            db.execSQL(sql);

            String sql1 = "delete from city where city_id = '101031200'";
            db.execSQL(sql1);

            // These updates match on the Chinese child name rather than the id, so every row with
            // that name gets the new id and parent fields.
            String sql2 = "update city "
                    + "set city_id = '101150714',city_parent_en='haixi',city_parent='海西',city_name_ab='hx.gem',city_pinyin_name='haixi.geermu'"
                    + " where city_child = '格尔木'";
            db.execSQL(sql2);

            String sql3 = "update city "
                    + "set city_id = '101150715',city_parent_en='haixi',city_parent='海西',city_name_ab='hx.dl',city_pinyin_name='haixi.dulan'"
                    + " where city_child = '都兰'";
            db.execSQL(sql3);

            String sql4 = "update city "
                    + "set city_id = '101200808'"
                    + " where city_child = '沙市'";
            db.execSQL(sql4);

            String sql5 = "update city "
                    + "set city_id = '101220105',city_parent_en='hefei',city_parent='合肥',city_name_ab='hf.ch',city_pinyin_name='hefei.chaohu'"
                    + " where city_child = '巢湖'";
            db.execSQL(sql5);

            String sql6 = "update city "
                    + "set city_id = '101220106',city_parent_en='hefei',city_parent='合肥',city_name_ab='hf.lj',city_pinyin_name='hefei.lujiang'"
                    + " where city_child = '庐江'";
            db.execSQL(sql6);

            String sql7 = "update city "
                    + "set city_id = '101220305',city_parent_en='wuhu',city_parent='芜湖',city_name_ab='wh.ww',city_pinyin_name='wuhu.wuwei'"
                    + " where city_child = '无为'";
            db.execSQL(sql7);

            String sql8 = "update city "
                    + "set city_id = '101220503',city_parent_en='maanshan',city_parent='马鞍山',city_name_ab='mas.hs',city_pinyin_name='maanshan.hanshan'"
                    + " where city_child = '含山'";
            db.execSQL(sql8);

            String sql9 = "update city "
                    + "set city_id = '101220504',city_parent_en='maanshan',city_parent='马鞍山',city_name_ab='mas.hx',city_pinyin_name='maanshan.hexian'"
                    + "where city_child = '和县'";
            db.execSQL(sql9);

            String sql10 = "update city "
                    + "set city_id = '101080512'"
                    + " where city_child = '霍林郭勒'";
            db.execSQL(sql10);

            String sql11 = "update city "
                    + "set city_id = '101081110'"
                    + " where city_child = '高力板'";
            db.execSQL(sql11);

            String sql12 = "insert into city (city_id,city_child,city_child_en,city_name_ab,city_parent,city_parent_en,city_pinyin_name,counen,country,provcn,proven,station_type,longitude,latitude)\n"
                    + "values ('101210506','柯桥','keqiao','sx.kq','绍兴','shaoxing','shaoxing.keqiao','china','中国','浙江','zhejiang', '城市','120.778','29.992')";
            db.execSQL(sql12);

            String sql13 = "insert into city (city_id,city_child,city_child_en,city_name_ab,city_parent,city_parent_en,city_pinyin_name,counen,country,provcn,proven,station_type,longitude,latitude)\n"
                    + "values ('101060107','二道','erdao','yb.ed','延边','yanbian','yanbian.erdao','china','中国','吉林','jilin','城市','128.07','42.25')";
            db.execSQL(sql13);

            // This insert omits longitude and latitude, so those columns take whatever default the
            // table defines.
            String sql14 = "insert into city (city_id,city_child,city_child_en,city_name_ab,city_parent,city_parent_en,city_pinyin_name,counen,country,provcn,proven,station_type)\n"
                    + "values ('101240314','波阳','boyang','sr.by','上饶','shangrao','shangrao.boyang','china','中国','江西','jiangxi','城市')";
            db.execSQL(sql14);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    void addAutotimeColumns(SQLiteDatabase db) {
        // Unlike the other column steps these statements have no existence check, so on a schema
        // that already has one of the columns SQLite throws at that statement.
        db.execSQL("alter table iw_real "
                + "add column autotime datetime");
        db.execSQL("alter table iw_hour "
                + "add column wd text");
        db.execSQL("alter table iw_hour "
                + "add column ws text");
        db.execSQL("alter table iw_hour "
                + "add column sd text");
        db.execSQL("alter table iw_forecast "
                + "add column dates text");
        db.execSQL("alter table iw_forecast "
                + "add column holiday text");
    }
}
