/*
 * Launch screen. On first launch it shows a random logo that fades in and, on TaskExecutor, checks
 * whether location is enabled. On Android 6 and later it requests any missing location
 * permissions, then starts locating through WeatherHomePresenter. Whichever progress callback
 * fires opens the main activity 1600 ms later, with or without data, and marks the app launched;
 * later launches skip straight to the main activity. Delayed work runs on handler, which onDestroy
 * clears and nulls so nothing fires after the screen is gone.
 */
package com.melsalor.weather.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.customview.AlertDialogBuilder;
import com.melsalor.weather.view.AppCallback;
import com.melsalor.weather.citymanage.WeatherHomePresenter;
import com.melsalor.weather.util.PrefsUtil;
import com.melsalor.weather.util.SnackbarUtil;
import com.melsalor.weather.util.TaskExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements AppCallback {

    private AlertDialogBuilder splashDialog;

    private DecelerateInterpolator interpolator;

    private ImageView logoView;

    private WeatherHomePresenter locationHelper;

    private Handler handler;

    /**
     * Both location permissions are requested together, with request code 0.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    private void requestMissingPermissions(String... permissions) {
        List<String> unGranted = filterUngranted(permissions);
        // A non-empty list, e.g. only fine location missing, requests just that permission; an
        // empty one starts locating at once.
        if (unGranted != null && unGranted.size() > 0) {
            String[] missing = unGranted.toArray(new String[unGranted.size()]);
            // Request code 0 is the one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, missing, 0);
        } else {
            startLocating();
        }
    }

    private List<String> filterUngranted(String[] permissions) {
        List<String> unGranted = new ArrayList<>();
        for (String permission : permissions) {
            // A permission also counts as missing when the system says a rationale should be
            // shown, so it is requested again.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                unGranted.add(permission);
            }
        }
        return unGranted;
    }

    private void startLocating() {
        // Passes the splash handler to the presenter; the handler is null once onDestroy has run.
        locationHelper.startLocating(handler);
    }


    /**
     * check location
     *
     * @param location current city location
     */
    private void checkLocationSetting(String location) {
        // The location setting defaults to on when it has never been saved.
        if ((boolean) PrefsUtil.getPref(this, "setting_location", true)) {
            // Below Android 6, permissions are granted at install, so locating starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestMissingPermissions(permissions);
            } else startLocating();
        } else {
            // With locating off, the stored city decides which way the main screen opens.
            onLocationResolved(locationHelper, location);
        }
    }

    private void fadeInLogo() {
        PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // Fades alpha from 0 to 1 over 1200 ms, slowing toward the end.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(logoView, fadeIn).setDuration(1200);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    private void showPermissionDenied() {
        // The dialog cannot be cancelled; its Yes button finishes the splash without opening the
        // main screen.
        splashDialog = new AlertDialogBuilder(this)
                .create().setTitle("MissingPermission")
                .setCancelable(false)
                .setNegativeButton("Yes", this::onExitClick)
                .show();
    }

    private void onLocationResolved(WeatherHomePresenter presenter, String current) {
        // An empty city calls showProgress, which opens main without data; a known city is
        // refreshed, and hideProgress opens main with data.
        if (TextUtils.isEmpty(current))
            showProgress();
        else {
            presenter.refreshCity(current);
            hideProgress();
        }
    }

    /**
     * An empty result array (an interrupted request) counts as not granted.
     */
    private boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }


    @Override
    public void showMessage(String message) {
        // runOnUiThread lets callers on any thread show the snackbar.
        runOnUiThread(() -> showSnackbar(message));
    }

    public void startLogoAnimation() {
        fadeInLogo();
    }

    @Override
    public void hideProgress() {
        // Both progress callbacks leave the splash after 1600 ms and differ only in the has_data
        // extra. Once the splash is destroyed (handler null), a late location result opens nothing.
        if (handler != null) handler.postDelayed(this::openMainWithData, 1600);
    }

    @Override
    public void showProgress() {
        if (handler != null) handler.postDelayed(this::openMainWithoutData, 1600);
    }

    void onLocationChecked(String current) {
        checkLocationSetting(current);
    }

    void onPostSplash() {
        startLogoAnimation();
    }

    void openMainWithData() {
        Intent mainIntent = new Intent(SplashActivity.this, WeatherApp.getInstance().getActivityClass());
        // has_data true marks that a city was found; isLaunched makes later splash launches
        // forward directly.
        mainIntent.putExtra("has_data", true);
        startActivity(mainIntent);
        WeatherApp.isLaunched = true;
        finish();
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
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // After a first pass the splash is skipped; returning early leaves handler null, which
        // onDestroy and the progress callbacks check.
        if (WeatherApp.isLaunched) {
            startActivity(new Intent(this, WeatherApp.getInstance().getActivityClass()));
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        handler = new Handler();
        logoView = (ImageView) findViewById(R.id.splash_imageView);

        locationHelper = new WeatherHomePresenter(this, this);

        String currentCity = WeatherApp.getInstance().getLocation();

        // Math.random is below 1, so which is 1 to 5; e.g. 0.43 gives 3.15, which truncates to 3.
        int which = (int) (Math.random() * 5 + 1.);
        try {
            // Reads the static drawable id by field name; a missing field only prints the stack
            // trace and keeps the layout's image.
            Field field = R.drawable.class.getField("s_logo_" + which);
            int res = field.getInt(null);
            logoView.setImageResource(res);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        // check location
        TaskExecutor.getInstance().execute(() -> onLocationChecked(currentCity));

        // start animation
        interpolator = new DecelerateInterpolator();
        // The logo stays hidden until the fade starts 100 ms later through onPostSplash.
        logoView.setAlpha(0f);

        handler.postDelayed(this::onPostSplash, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The user may leave before the delayed callbacks run; they must not open the main screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        splashDialog = null;
        logoView = null;
        locationHelper = null;
        interpolator = null;
        handler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request from requestMissingPermissions is handled; any denial shows the exit
        // dialog.
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                showPermissionDenied();
            } else startLocating();
        }
    }

    void showSnackbar(String message) {
        SnackbarUtil.showSnackbarWithDuration(getApplicationContext(), logoView, message, 0);
    }

    void openMainWithoutData() {
        Intent mainIntent = new Intent(SplashActivity.this, WeatherApp.getInstance().getActivityClass());
        // false tells the started activity that no city is known yet.
        mainIntent.putExtra("has_data", false);
        startActivity(mainIntent);
        WeatherApp.isLaunched = true;
        finish();
    }

    void onExitClick(View v) {
        finish();
    }


}
