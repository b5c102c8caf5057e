/*
 * Shows a pager of city cards over a themed background, with a search fab that opens city search
 * and also receives drag events from dragged cards. cityList holds all city ids, while
 * visibleCities is the list the PagerAdapter actually reads; onCreate, onClick and restoreState
 * cut it to the single current city before notifyDataSetChanged. onPageSelected moves
 * currentCityFragment, the background, the title and the long-press binding to the new page.
 * Padding animations grow or shrink the pager's padding together with the card offset. onCreate
 * must run before initViews, since dragHelper and visibleCities are created there.
 */
package com.melsalor.weather.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.adapter.PagerAdapter;
import com.melsalor.weather.listener.CityPageListener;
import com.melsalor.weather.presenter.ViewPagerDragHelper;
import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.SnackbarUtil;

import java.util.ArrayList;

public class ShowCityFragment extends BaseFragment implements
        CityPageListener, View.OnClickListener {

	final static String TAG = ShowCityFragment.class.getSimpleName();

	private RelativeLayout backgroundLayout;
	private ViewPager viewPager;
	private Vibrator vibrator;

	ViewPagerDragHelper dragHelper;

	FloatingActionButton searchFab;

	PagerAdapter pagerAdapter;

	/**
	 * All city ids from the arguments; its size caps search at five cities.
	 */
	ArrayList cityList;
	// cities currently shown in the pager
	ArrayList visibleCities;

	/**
	 * Index into cityList when set from arguments or restoreState, then a pager position once
	 * onPageSelected runs.
	 */
	private int currentPagerIndex;

	/**
	 * Background resource currently applied; refreshBackground compares against it so an unchanged
	 * theme is not set again.
	 */
	private int bgRes;
	/**
	 * Set by restoreState so the entrance animation plays the next time the fragment is shown, and
	 * then only once.
	 */
	private boolean pendingReveal;

	/**
	 * True when switchToWeather had to create a WeatherFragment, false when it reused an existing
	 * one and only changed its title.
	 */
	boolean weatherCreated;

	/**
	 * Most recently selected page; several methods dereference it, so onPageSelected or
	 * animateEntrance must have run first.
	 */
	SingleCityFragment currentCityFragment;

	BaseFragment weatherFragment;

	/**
	 * Shrinks the pager padding back and switches to the weather page of the
	 * current city.
	 */
	final void switchToWeather() {

		weatherFragment = (BaseFragment) findFragment(WeatherFragment.class
				.getSimpleName());
		if (weatherFragment != null) {
			weatherCreated = false;
			weatherFragment.onTitleChanged(currentCityFragment
					.getCityId());
		} else {
			weatherCreated = true;
			weatherFragment = WeatherFragment
					.newInstance(currentCityFragment.getCityId());
		}

		// Runs opposite to animateEntrance (20 to 0), so padding shrinks toward zero and the card
		// offset climbs from 40 back to 80.
		ValueAnimator offsetAnimator = ValueAnimator.ofFloat(20, 0);
		offsetAnimator.setDuration(260);
		offsetAnimator.start();
		offsetAnimator.setInterpolator(new DecelerateInterpolator());
		offsetAnimator.addUpdateListener(animation -> applyPagerPadding(animation));

		offsetAnimator.addListener(new WeatherSwitchAnimatorListener(this));

	}

	/**
	 * Scales both axes together; a duration of 0 falls back to 300 ms. Only a shrink (to < from)
	 * gets ShrinkAnimatorListener, so growth has no end action; hideFab, for example, goes 1 to 0
	 * over 180 ms.
	 */
	final void animateScale(final View view, float from, float to, int duration) {
		ValueAnimator scaleAnim = ValueAnimator.ofFloat(from, to);
		scaleAnim.setDuration(duration == 0 ? 300 : duration);
		scaleAnim.setTarget(view);
		scaleAnim.start();
		scaleAnim.setInterpolator(new DecelerateInterpolator());
		scaleAnim.addUpdateListener(animation -> {
			float value = (Float) animation.getAnimatedValue();
			view.setScaleX(value);
			view.setScaleY(value);
		});

		if (to < from) {
			scaleAnim.addListener(new ShrinkAnimatorListener(this));
		}

	}

	private void openSearchCity() {
		// Checked before any fab work, so with five or more cities only a snackbar appears.
		if (cityList.size() >= 5) {
			showError(activity
					.getString(R.string.search_add_city_error_more_than_five));
			return;
		}
		// The fab's screen coordinates go to the search fragment under "fab_position"; this needs
		// newInstance to have set arguments, else getArguments() is null.
		int[] location = new int[2];
		searchFab.getLocationOnScreen(location);
		SearchCityFragment searchFragment = SearchCityFragment.newInstance(cityList);
		searchFragment.getArguments().putIntArray("fab_position", location);

		replaceFragment(
				ShowCityFragment.this,
				searchFragment,
				Pair.create((View) searchFab,
						activity.getString(R.string.fragment_weather_show_city_fab_to_search_city_tag)));

	}

	/**
	 * The three keys written here are the ones onCreate reads back; putStringArrayList means
	 * cityList must hold strings.
	 */
	public static ShowCityFragment newInstance(int resId, int currentCityIndex,
			ArrayList cityList) {
		ShowCityFragment fragment = new ShowCityFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("bgRes", resId);
		bundle.putInt("currentPagerIndex", currentCityIndex);
		bundle.putStringArrayList("cityList", cityList);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void setBackgroundRes(int resId) {
		backgroundLayout.setBackgroundResource(resId);
	}

	private void setActivityTitle(String cityName) {
		((MainActivity) activity).setTitle(cityName);
	}

	private void resetToolbar() {
		// The home screen's toolbar is its menu fab (no back arrow or icon of its own), hidden
		// while the pager shows.
		activity.setFabVisibility(View.INVISIBLE);
	}

	/**
	 * Routes through onClick(null), so it collapses the pager to the current city and shrinks the
	 * fab before returning true.
	 */
	@Override
	public boolean isSwipeEnabled() {
		onClick(null);

		return true;
	}

	/**
	 * SingleCityFragment.isSwipeEnabled calls this, so a page's swipe query also collapses the
	 * pager.
	 */
	@Override
	public void onFabClicked() {
		onClick(null);

	}

	@Override
	public void refreshBackground() {
		// The current page's theme decides the background, so this needs currentCityFragment set.
		int currentRes = currentCityFragment.getThemeRes();
		if (currentRes != bgRes) {
			setBackgroundRes(currentRes);
			bgRes = currentRes;
		}

	}

	public void hideFab(View view) {
		animateScale(searchFab, 1, 0, 180);
	}

	@Override
	protected int getLayoutId() {

		return R.layout.fragment_show_city;
	}

	@Override
	protected void initViews(View v, Bundle savedInstanceState) {
		backgroundLayout = (RelativeLayout) v
				.findViewById(R.id.show_city_view);
		searchFab = (FloatingActionButton) v
				.findViewById(R.id.show_city_fab);
		viewPager = (ViewPager) v
				.findViewById(R.id.show_city_viewpager);

		// treat viewpager as drag helper
		dragHelper.attach(viewPager);

		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(30);
		// The adapter reads visibleCities, not cityList, so the pager shows only that subset.
		pagerAdapter = new PagerAdapter(getFragmentManager(), this,
				visibleCities);
		viewPager.setAdapter(pagerAdapter);
		backgroundLayout.setBackgroundResource(bgRes);

		// Posted so the fab reset and entrance animation run after the pager is laid out.
		viewPager.post(() -> showFab());
		searchFab.setOnClickListener((View view) -> onSearchClick(view));

		// Makes the fab receive drag events from city cards.
		searchFab.setOnDragListener(new CityDragListener(this));
	}

	/**
	 * Removes from both lists and steps the index back one unless it is already 0 (2 becomes 1, 0
	 * stays 0). notifyDataSetChanged runs before setCurrentItem so the pager knows the new count,
	 * then onPageSelected re-points currentCityFragment and background.
	 */
	@Override
	public void removeCity(String cityId) {
		cityList.remove(cityId);
		visibleCities.remove(cityId);

		pagerAdapter.notifyDataSetChanged();
		currentPagerIndex = currentPagerIndex > 0 ? currentPagerIndex - 1
				: currentPagerIndex;
		viewPager.setCurrentItem(currentPagerIndex);

		onPageSelected(currentPagerIndex);
	}

	/**
	 * Touches backgroundLayout and pagerAdapter, so it needs initViews to have run; the pager
	 * keeps only the city at the given index and its entrance waits for onHiddenChanged.
	 */
	public void restoreState(int resId, int currentPagerIndex,
			ArrayList cityList) {
		this.bgRes = resId;
		this.cityList = cityList;
		this.currentPagerIndex = currentPagerIndex;

		backgroundLayout.setBackgroundResource(resId);

		visibleCities.clear();
		visibleCities.add(cityList.get(currentPagerIndex));
		pagerAdapter.notifyDataSetChanged();

		pendingReveal = true;
	}

	@Override
	public void onPageSelected(int position) {
		currentPagerIndex = position;
		if (currentCityFragment != null) {
			// Drops the drag listener from the previous card so only the current card takes drags.
			currentCityFragment.getCityView().setOnDragListener(null);
		}
		currentCityFragment = (SingleCityFragment) pagerAdapter
				.getItem(position);

		this.refreshBackground();
		this.setActivityTitle(currentCityFragment.getCityName());
		currentCityFragment.setOnCityClickListener(this);
		this.bindCityView(currentCityFragment.getCityView());
	}

	/**
	 * Reached from card clicks set in onPageSelected and from onFabClicked and isSwipeEnabled with
	 * a null view; needs currentCityFragment non-null.
	 */
	@Override
	public void onClick(View v) {
		// keep only the current city in the pager, then hide the fab
		visibleCities.clear();
		visibleCities.add(currentCityFragment.getCityId());
		pagerAdapter.notifyDataSetChanged();

		this.hideFab(viewPager);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the activity field from BaseFragment, which must already be set here.
		vibrator = activity.getVibrator();
		dragHelper = new ViewPagerDragHelper(activity, this);

		Bundle bundle = getArguments();
		if (bundle != null) {
			bgRes = bundle.getInt("bgRes");
			cityList = bundle.getStringArrayList("cityList");
			currentPagerIndex = bundle.getInt("currentPagerIndex");

			// The pager starts with just the city at the starting index.
			visibleCities = new ArrayList();
			visibleCities.add(cityList.get(currentPagerIndex));

		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * On becoming visible it hides the menu fab and plays the entrance deferred by restoreState,
	 * clearing the flag so it plays once.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			resetToolbar();
			if (pendingReveal) {
				this.animateEntrance(viewPager);
				pendingReveal = false;
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		this.resetToolbar();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * A null view is ignored; long press starts the drag animation and the card itself also
	 * receives drag events.
	 */
	public void bindCityView(View nextView) {
		if (nextView != null) {
			// The long-click view v is nextView itself, so onDragStarted gets the same view twice.
			nextView.setOnLongClickListener(v -> onDragStarted(nextView, v));
			nextView.setOnDragListener(new CityDragListener(this));
		}
	}

	@Override
	public void showError(String message) {
		SnackbarUtil.showSnackbar(activity, viewPager, message);
	}

	/**
	 * Takes position 0 as the current page, which holds the single visible city after onCreate or
	 * restoreState. The offset starts at 80 and the 0-to-20 animation grows the padding while the
	 * offset falls to 40.
	 */
	public void animateEntrance(View v) {

		currentCityFragment = (SingleCityFragment) pagerAdapter.getItem(0);
		currentCityFragment.setOffset(80);
		ValueAnimator offsetAnim = ValueAnimator.ofFloat(0, 20);
		offsetAnim.setDuration(260);
		offsetAnim.start();
		offsetAnim.addUpdateListener(animation -> applyEntrancePadding(v, animation));

		offsetAnim.addListener(new EntranceAnimatorListener(this));
	}

	@Override
	public void refreshCurrentCity() {
		currentCityFragment.refresh();
	}

	void showFab() {
		// The fab starts at zero scale.
		searchFab.setScaleX(0);
		searchFab.setScaleY(0);
		this.animateEntrance(viewPager);
	}

	void onSearchClick(View v) {
		openSearchCity();
	}

	/**
	 * Same formula as applyPagerPadding, but it pads the view passed in; top and bottom get double
	 * the side padding.
	 */
	void applyEntrancePadding(View view, ValueAnimator animation) {
		int padding = 0;

		float offset = (Float) animation.getAnimatedValue();
		// If dp2px gives 40 for an offset of 20, padding is 112 on the sides and 224 top and
		// bottom. The city offset then falls to 40.
		padding = (int) (DensityUtils.dp2px(activity, offset) * 2.8);

		view.setPadding(padding, padding * 2, padding, padding * 2);
		currentCityFragment.setOffset(80 - offset * 2);
	}

	/**
	 * Driven by switchToWeather's 20-to-0 animation; at 0, padding is 0 and the card offset is
	 * back to 80.
	 */
	void applyPagerPadding(ValueAnimator animation) {
		int padding = 0;

		float offset = (Float) animation.getAnimatedValue();
		padding = (int) (DensityUtils.dp2px(activity, offset) * 2.8);

		viewPager.setPadding(padding, padding * 2, padding, padding * 2);
		currentCityFragment.setOffset(80 - offset * 2);
	}

	/**
	 * Returns true to consume the long click. The fab grows to 1.12, turns 45 degrees and is
	 * tinted red while the card shrinks to 0.6 over 220 ms; CityDragAnimatorListener receives both
	 * views.
	 */
	boolean onDragStarted(View nextCurrent, View cityView) {

		if (vibrator.hasVibrator()) {
			vibrator.vibrate(20); // vibrate for 20ms
		}

		PropertyValuesHolder scaleFabX = PropertyValuesHolder.ofFloat("scaleX",
				1.12f);
		PropertyValuesHolder scaleFabY = PropertyValuesHolder.ofFloat("scaleY",
				1.12f);
		PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat("rotation",
				45f);

		ObjectAnimator fabTranslation = ObjectAnimator.ofPropertyValuesHolder(
				searchFab, scaleFabX, scaleFabY, rotate);
		fabTranslation.setDuration(260);
		fabTranslation.start();

		// change search fab backgroundColor
		searchFab.setBackgroundTintList(getResources().getColorStateList(
				android.R.color.holo_red_light));

		PropertyValuesHolder scaleDownX = PropertyValuesHolder.ofFloat("scaleX",
				0.6f);
		PropertyValuesHolder scaleDownY = PropertyValuesHolder.ofFloat("scaleY",
				0.6f);

		ObjectAnimator scaleDownAnimator = ObjectAnimator
				.ofPropertyValuesHolder(cityView, scaleDownX, scaleDownY)
				.setDuration(220);
		scaleDownAnimator.start();

		scaleDownAnimator.addListener(new CityDragAnimatorListener(this, cityView, nextCurrent));
		return true;

	}

}
