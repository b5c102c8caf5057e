/*
 * Shows one city's weather page: a header with title, temperature and a real-time view, plus
 * forecast, hourly and detail views, all fed by a WeatherDetailPresenter created in onCreate. The
 * fragment serves as that presenter's view, so requests go out through showCityWeather, the swipes
 * and the sheet calls. Results come back through the WeatherView callbacks, several of which post
 * to the UI thread with runOnUiThread. The city is held in location, read from the arguments
 * written by newInstance and replaced whenever a non-empty city is loaded. The menu image doubles
 * as a progress icon and opens settings, and detail content is shown in a bottom sheet over a
 * blurred screenshot.
 */
package com.melsalor.weather.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.TyphoonActivity;
import com.melsalor.weather.callback.PageListener;
import com.melsalor.weather.citymanage.WeatherDetailPresenter;
import com.melsalor.weather.customview.CustomBottomSheetDialog;
import com.melsalor.weather.customview.DropZoomScrollView;
import com.melsalor.weather.customview.ScrollCallback;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.WeatherUtil;
import com.melsalor.weather.view.WeatherView;
import com.melsalor.weather.weatherview.HourWeatherView;
import com.melsalor.weather.weatherview.RealWeatherView2;
import com.melsalor.weather.weatherview.WeatherForecastView;
import com.melsalor.weather.weatherview.WeatherInfosView;

import java.util.List;

public class Weather2Fragment extends BaseFragment implements WeatherView, ScrollCallback, PageListener {
    private RealWeatherView2 realView;
    private WeatherForecastView forecastView;
    private HourWeatherView hourView;
    private WeatherInfosView infosView;
    private CustomBottomSheetDialog bottomSheet;
    private WeatherDetailPresenter presenter;
    private TextView titleView, tempView;
    private ImageView menuView;
    private String location;
    /**
     * loading holds the value last passed to onVisibilityChanged and starts false, so the first
     * call with true triggers a refresh.
     */
    private boolean loading, firstLoad = true, visible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather2;
    }

    /**
     * 绑定View
     */
    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.main_textview_title);
        realView = (RealWeatherView2) view.findViewById(R.id.weather_real2_view);
        tempView = (TextView) view.findViewById(R.id.main_textview_temp);
    }

    @Override
    protected boolean isWeatherPage() {
        return true;
    }

    /**
     * Returns early while the sheet is already open, so a repeated request keeps the current
     * background. Otherwise the screenshot is blurred with 15.9 into the sheet background, the
     * alpha pair 0 and 225 is passed to the sheet, and the sheet window is made 95 percent opaque
     * before it is shown.
     */
    private void showBottomSheet() {
        if (bottomSheet.isShowing()) {
            return;
        }
        Bitmap screenshot = captureScreenshot(1f);
        Bitmap blurBitmap = WeatherUtil.blurBitmap(activity, screenshot, 15.9f);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), blurBitmap);
        bottomSheet.setBackground(drawable);
        bottomSheet.setAlphaValues(new int[]{0, 225});
        bottomSheet.getWindow().getDecorView().setAlpha(0.95f);
        bottomSheet.show();
    }

    private void setupViews(View view) {
        bindViews(view);
    }

    /**
     * The city is stored under the key location, which onCreate reads back; a null or empty name
     * leaves the page with nothing loaded, because showCityWeather skips empty text.
     */
    public static Weather2Fragment newInstance(String cityName) {
        Weather2Fragment fragment = new Weather2Fragment();
        Bundle args = new Bundle();
        args.putString("location", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScrollChanged(int dis, float percentage, float alpha) {
        tempView.setAlpha(alpha);
    }

    @Override
    public void showHours(final List listData) {
        hourView.setHours(listData);
        activity.runOnUiThread(() -> refreshWeather());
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
        if (this.loading != visible && visible) {
            setProgress(R.drawable.loading_routation);
            presenter.refreshViews();
            new Handler().postDelayed(() -> setMenuIcon(), 2000);
        }
        this.loading = visible;
    }

    @Override
    public void onFabClick() {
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
        activity.runOnUiThread(() -> setTitle(text));
    }

    @Override
    public void showWeather(WeatherInfo info) {
        activity.runOnUiThread(() -> showWeatherInfo(info));

    }

    @Override
    public void showForecast(ForecastData data) {
        forecastView
                .setData(data)
                .animateIcons()
                .showChart();
    }

    /**
     * The MenuItem is never read, so onMenuClick can pass null; a pair of nulls means the
     * transition has no shared element.
     */
    public boolean openSettings(MenuItem item) {
        switchFragment(this, new SettingsFragment(), Pair.create(null, null));
        return true;
    }

    public void switchFragment(Fragment from, Fragment to, Pair sharedElement) {
        replaceFragment(from, to, sharedElement);
    }

    @Override
    public void showNoCity() {
    }

    @Override
    public void animateForecast() {
        forecastView.animateChart();
    }

    @Override
    public void setProgress(final int iconId) {
        if (menuView != null) {
            menuView.setImageDrawable(activity.getResources().getDrawable(iconId));
        }
    }

    @Override
    public void setRange(final int colorStart, final int colorEnd) {
        activity.runOnUiThread(() -> updateRealWeather(colorStart, colorEnd));
    }

    @Override
    public void setColor(int statusBarColor) {
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    /**
     * 设置实时天气
     */
    void showWeatherInfo(final WeatherInfo info) {
        realView.bind(this, info);
        // The unit string is appended to the raw temperature, so a temperature of 23 shows as 23
        // followed by the unit.
        tempView.setText(info.getTemperature() + getString(R.string.custom_weather_temp_unit));
    }

    void refreshWeather() {
        setVisibility(View.VISIBLE);
    }

    void onMenuClick(View view) {
        openSettings(null);
    }

    @Override
    protected void initViews(View view, Bundle arguments) {
        // The forecast, hour and info views are bound and the sheet is created before
        // showCityWeather, so the presenter already has infosView to receive; the listeners and
        // the presenter registration come after the load has been started.
        forecastView = (WeatherForecastView) view.findViewById(R.id.forecast_view);
        hourView = (HourWeatherView) view.findViewById(R.id.hour_view);
        infosView = (WeatherInfosView) view.findViewById(R.id.weatherinfos_view);
        DropZoomScrollView scrollView = (DropZoomScrollView) view.findViewById(R.id.weather_light_layout);
        bottomSheet = new CustomBottomSheetDialog(activity, R.style.CustomDialog);
        setupViews(view);
        showCityWeather(location);
        //更多子View
        menuView = (ImageView) view.findViewById(R.id.menu);
        menuView.setOnClickListener(v -> onMenuClick(v));
        getBaseActivity().setPresenter(this);
        scrollView.setScrollCallback(this);
        forecastView.setListener(this);
        hourView.setListener(this);
    }

    @Override
    public void showCityWeather(String text) {
        if (!TextUtils.isEmpty(text)) {
            presenter.setInfosView(infosView);
            presenter.setCity(text);
            presenter.loadForecastWeather(text);
            presenter.fetchHourly(text);
            location = text;
        }
    }

    void stopAnimation() {
        realView.showAlarm(false, "");
    }

    void setTitle(String title) {
        titleView.setText(title);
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
        showCityWeather(title);
        getBaseActivity().setTouchEnabled(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setActivityClass(getClass());
        // The presenter exists from here on. showCityWeather in initViews depends on this having run
        // first.
        presenter = new WeatherDetailPresenter(activity, this);
        Bundle b = getArguments();
        if (b != null) {
            location = b.getString("location");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the view references and the presenter once the fragment is destroyed.
        super.onDestroy();
        realView = null;
        forecastView = null;
        hourView = null;
        infosView = null;
        bottomSheet = null;
        presenter = null;
        titleView = null;
        tempView = null;
        menuView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getBaseActivity().setTouchEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTouchEnabled(true);
    }

    @Override
    public void showForecastSheet() {
        presenter.showForecastSheet(location);
    }

    void updateRealWeather(int oldWarning, int newWarning) {
        realView.setIndicatorValue(oldWarning, newWarning);
    }

    @Override
    public void showHourSheet() {
        presenter.showHourSheet(location);
    }

    void setHourVisibility(int visibility) {
        hourView.setVisibility(visibility);
    }

    @Override
    public void showWarnSheet() {
        presenter.fetchWarnings(location);
    }

    void setMenuIcon() {
        setProgress(R.drawable.ic_more);
    }
}
