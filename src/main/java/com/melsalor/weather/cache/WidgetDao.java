/*
 * Records which widget classes are in use in the iw_widget table: addWidget and removeWidget write
 * by class name and getWidgets lists them, each opening the database through CityDbHelper and
 * closing it afterwards.
 */
package com.melsalor.weather.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WidgetDao {

    public synchronized void addWidget(String classname) {
        SQLiteDatabase db = getDatabase();
        // REPLACE with the unique classname keeps at most one row per class, so adding a class
        // twice is harmless.
        String sql = "replace into iw_widget (classname) values (?)";
        db.execSQL(sql, new String[]{classname});
        db.close();
    }

    public synchronized void removeWidget(String classname) {
        SQLiteDatabase db = getDatabase();
        String sql = "delete from iw_widget where classname = ?";
        db.execSQL(sql, new String[]{classname});
        db.close();
    }


    public synchronized List getWidgets() {
        SQLiteDatabase db = getDatabase();
        String sql = "select distinct classname from iw_widget";
        List classnames = null;
        Cursor cursor = db.rawQuery(sql, null);
        // Returns null, not an empty list, when no widget is stored.
        if (cursor.getCount() > 0) {
            classnames = new ArrayList();
            int index_classname = cursor.getColumnIndex("classname");
            while (cursor.moveToNext()) {
                String classname = cursor.getString(index_classname);
                classnames.add(classname);
            }
        }

        cursor.close();
        db.close();
        return classnames;
    }

    public SQLiteDatabase getDatabase() {
        return CityDbHelper.open();
    }
}
