/*
 * Hosts the weather fragment. On creation it picks a day or night theme from a preference and the
 * current hour, then sets status bar flags from a second preference. It then inflates the layout
 * and adds a fragment for the app's current location. The theme has to be set before
 * setContentView so that the inflated views use it. Destroying the activity clears the
 * UpdateManager cache.
 */
package com.melsalor.weather.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.fragment.Weather2Fragment;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.util.PrefsUtil;

import java.util.Calendar;

/**
 * Activity that hosts a {@link Weather2Fragment}.
 */
public class Weather2Activity extends BaseActivity {

    /**
     * Hour of the day, 0 to 23, from a calendar in the device's default time zone.
     */
    private int getCurrentHour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference stores the dark choice, so it is negated; with nothing saved, the default
        // true makes mDayTheme start false and the night theme is used.
        boolean mDayTheme = !((boolean) PrefsUtil.getPref(this, "setting_simple_dark_theme", true));
        if (mDayTheme) {
            // Day covers only hours 7 through 17; at 6:30 or at 18:00 the night theme is set and
            // mDayTheme is cleared, so the status bar flags below match the theme.
            if (getCurrentHour() > 6 && getCurrentHour() < 18){
                setTheme(R.style.day);
            } else {
                setTheme(R.style.night);
                mDayTheme = false;
            }
        } else {
            setTheme(R.style.night);
        }

        Window window = getWindow();

        boolean isTranslucentBar = (boolean) PrefsUtil.getPref(this, "setting_translucent_bar", false);
        if (isTranslucentBar) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons for the light day
            // theme, needs API 23, so older versions skip this whole block.
            if (Build.VERSION.SDK_INT >= 23) {
                window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                if (mDayTheme){
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        } else {
            // Without the translucent setting, only the night theme draws under a transparent
            // status bar.
            if (!mDayTheme) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        setContentView(R.layout.activity_weather2);

        Weather2Fragment mFragment = Weather2Fragment.newInstance(
                WeatherApp.getInstance().getLocation()
        );
        // A recreated activity gets its weather fragment back from the fragment manager.
        if (findFragment(Weather2Fragment.class.getSimpleName()) == null)
            showFragment(mFragment,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateManager.getInstance().clearCache();
        // 系统回收
        System.gc();
    }
}
