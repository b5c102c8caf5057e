/*
 * Supplies a ViewPager with one SingleCityFragment per city id, creating each lazily and keeping
 * it in a map keyed by id so later requests for that id get the same instance. The id list is held
 * by reference, so the owner edits that list and then calls notifyDataSetChanged to change the
 * pages.
 */
package com.melsalor.weather.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.melsalor.weather.fragment.SingleCityFragment;
import com.melsalor.weather.listener.CityPageListener;

import java.util.HashMap;
import java.util.List;

/**
 * Description : show city viewPager adapter, add fragment cache
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Same list object the caller passed in, not a copy; its size is the page count and its order
     * the page order.
     */
    private List<String> cityIds;
    private CityPageListener listener;
    /**
     * Keyed by city id, so a duplicate id in the list maps to one shared fragment.
     */
    private HashMap<String, Fragment> fragmentCache;

    public PagerAdapter(FragmentManager fragmentManager, CityPageListener listener, List<String> cityIds) {
        super(fragmentManager);
        this.cityIds = cityIds;
        this.listener = listener;
        fragmentCache = new HashMap<String, Fragment>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return cityIds.size();
    }

    @Override
    public Fragment getItem(int position) {
        String id = cityIds.get(position);
        // Reuses the cached fragment, so callers such as onPageSelected get the instance the pager
        // shows.
        Fragment f = fragmentCache.get(id);
        if (f == null) {
            f = SingleCityFragment.newInstance(id);
            ((SingleCityFragment) f).setListener(listener);
            // The listener is set before caching, so every cached fragment reports back to the
            // same page listener.
            fragmentCache.put(id, f);
        }

        return f;
    }

    // forces every page to be rebuilt on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        return super.instantiateItem(container, position);
    }

}
