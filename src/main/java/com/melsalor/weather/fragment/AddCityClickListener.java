package com.melsalor.weather.fragment;

import android.view.View;

import com.melsalor.weather.activity.BaseActivity;

/**
 * The add-city button opens the app's add-city screen (SearchCityFragment) in the host's fragment
 * container. The host is a BaseActivity.
 */
final class AddCityClickListener implements View.OnClickListener {
    final AddCityFragment owner;

    AddCityClickListener(AddCityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) owner.getActivity()).showFragment(SearchCityFragment.newInstance(null), null);
    }
}
