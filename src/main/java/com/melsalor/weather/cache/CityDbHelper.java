/*
 * Opens the city database file and brings older schemas up to version 7 through DbUpgrader. Each
 * call to open() builds a fresh helper on the application context, and SQLiteOpenHelper runs
 * onUpgrade during that open whenever the stored version is lower than 7, so migration happens on
 * first access after an app update.
 */
package com.melsalor.weather.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melsalor.weather.app.WeatherApp;

public class CityDbHelper extends SQLiteOpenHelper {

    private CityDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 打开
     */
    public static synchronized SQLiteDatabase open() {
        // The application context is used rather than a caller's context, and the fixed version 7
        // is what the stored version is compared against.
        CityDbHelper helper = new CityDbHelper(WeatherApp.getInstance().getApplicationContext(), "city.db3", null, 7);
        // The caller owns the returned database and closes it, as every RealDao method does.
        return helper.getWritableDatabase();
    }

    /**
     * A newly created file gets no tables from this method; only onUpgrade runs DbUpgrader steps.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DbUpgrader upgrader = new DbUpgrader();
        // The cases do not fall through. Each old version runs only its own steps, and any version
        // not listed, such as 1, takes the default path; versions before 6 then also get the
        // autotime columns of version 7.
        switch (oldVersion) {
            case 2:
                upgrader.addTaColumn(db);
                upgrader.addNotifyIdColumn(db);
                upgrader.fixCityData(db);
                break;
            case 3:
                upgrader.fixCityData(db);
                upgrader.addNotifyIdColumn(db);
                break;
            case 4:
                upgrader.addNotifyIdColumn(db);
                upgrader.fixCityCoordinates(db);
                break;
            case 5:
                upgrader.addNotifyIdColumn(db);
                upgrader.fixCityCoordinates(db);
                break;
            // Version 6 only lacks the autotime columns, and the oldVersion < 6 check below
            // excludes 6, so they are added once.
            case 6:
                upgrader.addAutotimeColumns(db);
                break;
            default:
                upgrader.fixCityData(db);
                upgrader.createWidgetTable(db);
                upgrader.addNotifyIdColumn(db);
                upgrader.addTaColumn(db);
                break;
        }
        if (oldVersion < 6) {
            upgrader.addAutotimeColumns(db);
        }
    }
}
