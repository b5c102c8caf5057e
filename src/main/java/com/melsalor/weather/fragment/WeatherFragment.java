/*
 * Main weather page for one city: a real-time info view with an animation layer, plus forecast,
 * hourly and detail views, driven by a WeatherDetailPresenter that this fragment serves as view. A
 * non-empty city is loaded off the UI thread through TaskExecutor, and results come back through
 * the WeatherView callbacks, some of them posted back with runOnUiThread. With no city the page
 * switches to an empty state and shows a button that opens city search. The host activity's
 * floating action button and title are shown on resume and unhide and the button is hidden on
 * stop, and setProgress puts its progress icons on that same button.
 */
package com.melsalor.weather.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.MainActivity;
import com.melsalor.weather.activity.TyphoonActivity;
import com.melsalor.weather.anim.WeatherAnimView;
import com.melsalor.weather.callback.PageListener;
import com.melsalor.weather.citymanage.WeatherDetailPresenter;
import com.melsalor.weather.customview.CustomBottomSheetDialog;
import com.melsalor.weather.customview.DropZoomScrollView2;
import com.melsalor.weather.customview.ScrollCallback;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.TaskExecutor;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.weatherview.HourWeatherView;
import com.melsalor.weather.weatherview.RealInfoWeatherView;
import com.melsalor.weather.weatherview.WeatherForecastView;
import com.melsalor.weather.weatherview.WeatherInfosView;

import java.util.List;

public class WeatherFragment extends BaseFragment implements WeatherView, PageListener, ScrollCallback {
    private RealInfoWeatherView realInfoView;
    private WeatherForecastView forecastView;
    private HourWeatherView hourView;
    private WeatherInfosView infosView;
    private CustomBottomSheetDialog bottomSheet;
    private WeatherDetailPresenter presenter;
    private FloatingActionButton addCityFab;
    private String location;
    /**
     * The value last passed to onVisibilityChanged, starting false, so the first call with true
     * triggers a refresh.
     */
    private boolean visible;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    protected boolean isWeatherPage() {
        return true;
    }

    /**
     * Returns early while the sheet is already open. Otherwise the screenshot taken with 0.05 is
     * blurred with 15.9 into the sheet background, the alpha pair 0 and 255 is passed to the
     * sheet, and its window is made 95 percent opaque before it is shown.
     */
    private void showBottomSheet() {
        if (bottomSheet.isShowing()) {
            return;
        }
        Bitmap screenshot = captureScreenshot(0.05f);
        Bitmap blurBitmap = WeatherUtil.blurBitmap(activity, screenshot, 15.9f);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), blurBitmap);
        bottomSheet.setBackground(drawable);
        bottomSheet.setAlphaValues(new int[]{0, 255});
        bottomSheet.getWindow().getDecorView().setAlpha(0.95f);
        bottomSheet.show();
    }

    /**
     * Undoes onStop's hiding of the activity's floating action button, shows the title and
     * re-enables touch input; it runs on resume and whenever the fragment is shown again.
     */
    private void refreshWeather() {
        getBaseActivity().setTouchEnabled(true);
        activity.setFabVisibility(View.VISIBLE);
        activity.setTitleVisibility(View.VISIBLE);
    }

    public static WeatherFragment newInstance(String cityName) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putString("location", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScrollChanged(int dis, float percentage, float alpha) {
        // Passes distance, percentage and alpha unchanged to the real-time view.
        realInfoView.applyScroll(dis, percentage, alpha);
    }

    @Override
    public void showHours(final List listData) {
        hourView.setHours(listData);
        activity.runOnUiThread(() -> showDefaultCity());
    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void setVisibility(final int visibility) {
        if (hourView != null) {
            activity.runOnUiThread(() -> setHourVisibility(visibility));
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (this.visible != visible && visible) {
            setProgress(R.drawable.loading_routation);
            presenter.refreshViews();
            new Handler().postDelayed(() -> {
                setMenuIcon();
            }, 2000);
        }
        this.visible = visible;
    }

    @Override
    public void onFabClick() {
        // The menu button opens settings, with no shared element.
        switchFragment(this, new SettingsFragment(), Pair.create(null, null));
    }

    @Override
    public void showDialog(View view) {
        bottomSheet.setContentView(view);
        showBottomSheet();
    }

    @Override
    public void onSwipeLeft() {
        presenter.nextCity();
    }

    @Override
    public void onSwipeRight() {
        presenter.previousCity();
    }

    @Override
    public void hideWarning() {
        activity.runOnUiThread(() -> stopAnimation());
    }

    @Override
    public void showTitle(String text) {
        activity.runOnUiThread(() -> showCity(text));
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void showWeather(WeatherInfo info) {
        // Unlike showTitle and setRange, this is not posted and touches the view on the caller's
        // thread.
        realInfoView.updateWeather(info);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showForecast(ForecastData data) {
        forecastView
                .setData(data)
                .animateIcons()
                .showChart();
    }

    @Override
    public void showNoCity() {
        realInfoView.showNoCity();
    }

    public void switchFragment(Fragment from, Fragment to, Pair sharedElement) {
        replaceFragment(from, to, sharedElement);
    }

    @Override
    public void animateForecast() {
        forecastView.animateChart();
    }

    @Override
    public void setProgress(@DrawableRes int iconId) {
        ((MainActivity) activity).setFabIcon(iconId);
    }

    @Override
    public void setRange(final int startColor, final int endColor) {
        activity.runOnUiThread(() -> updateRealWeather(startColor, endColor));
    }

    @Override
    public void setColor(int statusBarColor) {
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    @Override
    protected void initViews(View view, Bundle bundle) {
        // The animation view is looked up here and handed straight to realInfoView rather than
        // kept in a field.
        DropZoomScrollView2 scrollView = (DropZoomScrollView2) view.findViewById(R.id.dropZoomScrollView);
        realInfoView = (RealInfoWeatherView) view.findViewById(R.id.weather_fragment_real_view);
        forecastView = (WeatherForecastView) view.findViewById(R.id.forecast_view);
        hourView = (HourWeatherView) view.findViewById(R.id.hour_view);
        infosView = (WeatherInfosView) view.findViewById(R.id.weatherinfos_view);
        bottomSheet = new CustomBottomSheetDialog(activity, R.style.CustomDialog);
        addCityFab = (FloatingActionButton) view.findViewById(R.id.add_city_fab);
        forecastView.setListener(this);
        hourView.setListener(this);
        realInfoView.setCallback(this);
        realInfoView.setAnimView((WeatherAnimView) view.findViewById(R.id.weather_real_anim_view));
        scrollView.setScrollCallback(this);
        getBaseActivity().setPresenter(this);
        // Must run last, because the empty-city branch of showCityWeather uses addCityFab, the
        // presenter and the hour view bound above.
        showCityWeather(location);
    }

    @Override
    public void showCityWeather(String text) {
        if (!TextUtils.isEmpty(text)) {
            TaskExecutor.getInstance().execute(() -> loadCityData(text));
            location = text;
            addCityFab.setVisibility(View.GONE);
        } else {
            //显示无城市，可以添加城市
            showNoCity();
            animateForecast();
            setVisibility(View.GONE);
            presenter.reloadWeather();
            addCityFab.setVisibility(View.VISIBLE);
            addCityFab.setOnClickListener(view -> openSearchCity(view));
        }
    }

    void stopAnimation() {
        realInfoView.showAlarm(false, "");
    }

    @Override
    public void onRealViewClick(int index) {
        Intent intent;
        switch (index) {
            case 0:
                //刷新弹框
                presenter.notifyCityChanged(location);
                showBottomSheet();
                break;
            case 1:
                //台风弹窗
                intent = new Intent(activity, TyphoonActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // location is assigned even when the title is empty, which showCityWeather alone would not
        // do.
        location = title;
        showCityWeather(title);
        notifyFragmentShown();
        getBaseActivity().setTouchEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setActivityClass(getClass());
        presenter = new WeatherDetailPresenter(activity, this);
        Bundle b = getArguments();
        if (b != null) {
            location = b.getString("location");
        }
    }

    @Override
    public void onDestroy() {
        // realInfoView is reset before its reference is dropped, and location is cleared along
        // with the views and the presenter.
        super.onDestroy();
        realInfoView.reset();
        realInfoView = null;
        forecastView = null;
        hourView = null;
        infosView = null;
        presenter = null;
        bottomSheet = null;
        addCityFab = null;
        location = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the page is shown again, the host's button, title and touch input are restored
        // through refreshWeather.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshWeather();
        }
        realInfoView.setAnimEnabled(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshWeather();
    }

    @Override
    public void onStop() {
        // Hides the activity's button with INVISIBLE, so it keeps its layout space, and turns off
        // the decor view's drawing cache; refreshWeather shows the button again on resume.
        super.onStop();
        activity.setFabVisibility(View.INVISIBLE);
        activity.getWindow().getDecorView().setDrawingCacheEnabled(false);
    }

    @Override
    public void showForecastSheet() {
        presenter.showForecastSheet(location);
    }

    /**
     * Runs on the TaskExecutor thread started by showCityWeather, not on the UI thread.
     */
    void loadCityData(String cityName) {
        // The info view is handed over before the city is set, then the forecast and hourly loads
        // start for the same name.
        presenter.setInfosView(infosView);
        presenter.setCity(cityName);
        presenter.loadForecastWeather(cityName);
        presenter.fetchHourly(cityName);
    }

    @Override
    public void showHourSheet() {
        presenter.showHourSheet(location);
    }

    void openSearchCity(View view) {
        // The pair links addCityFab to the transition name string for the search screen, and the
        // search fragment is created with null.
        replaceFragment(this, SearchCityFragment.newInstance(null), Pair.create(addCityFab, activity.getString(R.string.fragment_weather_show_city_fab_to_search_city_tag)));
    }

    @Override
    public void showWarnSheet() {
        presenter.fetchWarnings(location);
    }

    /**
     * Sets the title through MainActivity, so it has the same cast requirement as setProgress.
     */
    void showCity(String title) {
        ((MainActivity) activity).setTitle(title);
    }

    void showDefaultCity() {
        // Posted by showHours; setVisibility posts once more, so no view is changed directly here.
        setVisibility(View.VISIBLE);
    }

    void updateRealWeather(int oldWarning, int newWarning) {
        realInfoView.setIndicatorValue(oldWarning, newWarning);
    }

    void setHourVisibility(int visibility) {
        hourView.setVisibility(visibility);
    }

    void setMenuIcon() {
        setProgress(R.drawable.ic_more);
    }
}
