/*
 * Shows one city's weather card as a pager page. onCreate reads the city id from the arguments and
 * builds the presenter; initViews finds the card view and asks the presenter for cached and fresh
 * data. The presenter's callbacks hop to the UI thread before updating the card. The getters
 * delegate to cityView, so they work only after initViews.
 */
package com.melsalor.weather.fragment;

import android.os.Bundle;
import android.view.View;

import com.melsalor.weather.R;
import com.melsalor.weather.listener.CityPageListener;
import com.melsalor.weather.listener.SingleCityListener;
import com.melsalor.weather.model.ForecastInfo;
import com.melsalor.weather.model.ForecastInfo2;
import com.melsalor.weather.presenter.WeatherPresenter;
import com.melsalor.weather.weatherview.WeatherSingleCityView;

public class SingleCityFragment extends BaseFragment implements
		SingleCityListener {

	private WeatherSingleCityView cityView;

	private WeatherPresenter presenter;
	private String cityId;

	/**
	 * Set by PagerAdapter when the page is created; may be null, so it is checked before each use.
	 */
	private CityPageListener listener;

	public static SingleCityFragment newInstance(String id) {
		SingleCityFragment fragment = new SingleCityFragment();

		Bundle args = new Bundle();
		// Must match the key read in onCreate.
		args.putString("com.example.weather.single.cityid", id);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Forwards to the page listener's onFabClicked and always returns true, even without a
	 * listener.
	 */
	@Override
	public boolean isSwipeEnabled() {
		if (listener != null) {
			listener.onFabClicked();
		}
		return true;
	}

	public String getCityId() {
		return cityId;
	}

	public View getCityView() {
		return cityView;
	}

	public String getCityName() {
		return cityView.getCityName();
	}

	public void setOnCityClickListener(View.OnClickListener listener) {
		cityView.setOnClickListener(listener);
	}

	public void setOffset(float offset) {
		cityView.setOffset(offset);
	}

	public int getThemeRes() {
		return cityView.getThemeRes();
	}

	@Override
	protected int getLayoutId() {

		return R.layout.fragment_single_city;
	}
	
	public void refresh() {
		presenter.refresh();
	}

	@Override
	protected void initViews(View v, Bundle savedInstanceState) {
		// create weather view
		cityView = (WeatherSingleCityView) v
				.findViewById(R.id.weather_single_view);
		// The cache is requested before loadWeather; both use the cityId read in onCreate, so
		// onCreate must run first.
		presenter.loadCache(cityId);

		presenter.loadWeather(cityId);

		cityView.setTag(cityId);
	}

	/**
	 * Asks the page listener to re-check the background, which changes only if the card's theme
	 * resource differs.
	 */
	@Override
	public void onPressed() {
		if (listener != null) {
			listener.refreshBackground();
		}

	}

	@Override
	public void onWeatherLoaded(final ForecastInfo2 weather) {
		// Posted to the UI thread so the card is updated there whatever thread calls back.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				applyWeather(weather);
			}
		});

	}

	@Override
	public void onDataLoaded(final ForecastInfo data) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				showData(data);
			};
		});
	}

	public void setListener(CityPageListener listener) {
		this.listener = listener;
	}

	void showData(ForecastInfo data) {
		cityView.updateWeather(data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		presenter = new WeatherPresenter(activity, this);

		Bundle b = getArguments();
		if (b != null) {
			cityId = b.getString("com.example.weather.single.cityid");
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	void applyWeather(ForecastInfo2 weatherInfo) {
		cityView.updateForecast(weatherInfo);
	}

}
