/*
 * Main screen. onCreate makes the status bar transparent over full-screen content and applies the
 * day theme and layout. It then shows a WeatherFragment for the app's stored location, or for an
 * empty location when the splash reported no data. The title and the floating button are exposed
 * to fragments and presenters.
 */
package com.melsalor.weather.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.callback.PageListener;
import com.melsalor.weather.fragment.WeatherFragment;
import com.melsalor.weather.manager.UpdateManager;

public class MainActivity extends BaseActivity {

    private TextView titleView;

    private ImageView fabView;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.weather_city_tv);
        fabView = (ImageView) findViewById(R.id.fab_menu);

        // A missing extra, as when SplashActivity forwards an already launched app, counts as
        // true; false passes an empty location.
        boolean hasData = getIntent().getBooleanExtra("has_data", true);
        // A recreated activity gets its weather fragment back from the fragment manager.
        if (findFragment(WeatherFragment.class.getSimpleName()) == null)
            showFragment(WeatherFragment.newInstance(hasData ? WeatherApp.getInstance().getLocation() : ""), null);
        fabView.setOnClickListener(this::onFabClick);
    }


    /**
     * Must run after initViews, since fabView is null until then; the same holds for setTitle and
     * the visibility setters.
     */
    public void setFabIcon(@DrawableRes int icon) {
        fabView.setImageDrawable(getDrawable(icon));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Delegates unchanged, so BaseActivity's gesture handling still applies.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void setPresenter(PageListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    @Override
    public void setFabVisibility(int visibility) {
        fabView.setVisibility(visibility);
    }

    /**
     * Clicks do nothing until a presenter has been set.
     */
    void onFabClick(View view) {
        if (presenter != null)
            presenter.onFabClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setFormat(PixelFormat.TRANSLUCENT);
        // The theme is applied before setContentView so the layout inflates with it.
        setTheme(R.style.day);
        setContentView(R.layout.activity_main);
        // initViews needs the inflated layout for findViewById.
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears UpdateManager's cache whenever this screen is destroyed, including on
        // configuration changes.
        UpdateManager.getInstance().clearCache();
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
