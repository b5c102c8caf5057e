package com.melsalor.weather.fragment;

import android.animation.Animator;
import android.support.v4.view.ViewPager;

import com.melsalor.weather.R;

/**
 * Once the current city has shrunk into the pager, the other stored cities join it on both sides,
 * the current city stays selected and the fab grows in.
 */
final class EntranceAnimatorListener implements Animator.AnimatorListener {
    final ShowCityFragment owner;

    EntranceAnimatorListener(ShowCityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int index = owner.cityList.indexOf(owner.currentCityFragment.getCityId());
        owner.visibleCities.clear();
        owner.visibleCities.addAll(owner.cityList);
        owner.pagerAdapter.notifyDataSetChanged();
        ViewPager viewPager = (ViewPager) owner.getView().findViewById(R.id.show_city_viewpager);
        viewPager.setCurrentItem(index, false);
        owner.onPageSelected(index);
        owner.animateScale(owner.searchFab, 0, 1, 0);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
