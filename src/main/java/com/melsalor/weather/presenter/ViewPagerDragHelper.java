package com.melsalor.weather.presenter;

import android.support.v4.view.ViewPager;

import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.citymanage.CityManager;
import com.melsalor.weather.fragment.ShowCityFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper of the city pager: passes the selected page on to the fragment, and deletes a city that
 * was dragged onto the fab.
 */
public class ViewPagerDragHelper extends ViewPager.SimpleOnPageChangeListener {

    private BaseActivity activity;
    private ShowCityFragment fragment;

    public ViewPagerDragHelper(BaseActivity activity, ShowCityFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void attach(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        fragment.onPageSelected(position);
    }

    /**
     * Deletes the city and its cached weather as the settings screen does; the located city is
     * refused there with a toast and stays in the pager.
     */
    public void deleteCity(String cityId) {
        if (new CityManager(activity, null).deleteCity(cityId, new HashMap(), new ArrayList(), new ArrayList())) {
            fragment.removeCity(cityId);
        }
    }
}
