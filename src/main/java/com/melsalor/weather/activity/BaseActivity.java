/*
 * Shared base for the app's screens. onCreate starts WeatherJobService and builds a gesture
 * detector that intercepts touches once they are enabled. The fragment helpers tag back stack
 * entries, and name them, by the fragment's simple class name, so findFragment can locate them. A
 * back press either defers to a swipe handler, pops the stack, or, when only one entry remains,
 * finishes and exits the process.
 */
package com.melsalor.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melsalor.weather.R;
import com.melsalor.weather.callback.PageListener;
import com.melsalor.weather.service.WeatherJobService;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * False until setTouchEnabled(true) is called, so the gesture detector is bypassed by default.
     */
    private boolean touchEnabled;

    protected GestureDetector gestureDetector;

    private SwipeHandler backPressHandler;

    protected PageListener presenter;

    private Vibrator vibrator;

    private Class activityClass;

    private void startJobService() {
        Intent intent = new Intent(this, WeatherJobService.class);
        startService(intent);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Replaces whatever is in the container; a null fragment does nothing. The variant with a pair
     * also registers the view and name for a shared element transition.
     */
    public void showFragment(Fragment fragment, Pair<View, String> element) {
        if (fragment != null) {
            if (element == null)
                getSupportFragmentManager().beginTransaction()
                        .replace(getContainerId(), fragment, fragment.getClass().getSimpleName())
                        .addToBackStack(fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            else
                getSupportFragmentManager().beginTransaction()
                        .addSharedElement(element.first, element.second)
                        .replace(getContainerId(), fragment, fragment.getClass().getSimpleName())
                        .addToBackStack(fragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
        }
    }

    public abstract int getContainerId();

    public void setBackPressHandler(SwipeHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    public void switchFragment(Fragment from, Fragment to, Pair<View, String> element) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The source is hidden, not removed, so it keeps its state for when it is shown again.
        if (from != null) transaction.hide(from);
        // When to is already added, it is only shown, with a plain commit and no back stack entry.
        if (!to.isAdded()) {
            if (element == null) {
                transaction.add(getContainerId(), to, to.getClass().getSimpleName())
                        .addToBackStack(to.getClass().getSimpleName())
                        .show(to).commitAllowingStateLoss();
            } else {
                // A pair with a null view selects the slide animations instead of a shared element
                // transition.
                if (element.first == null) {
                    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,
                                    R.anim.slide_left_in, R.anim.slide_right_out)
                            .add(getContainerId(), to, to.getClass().getSimpleName())
                            .addToBackStack(to.getClass().getSimpleName())
                            .show(to).commitAllowingStateLoss();
                } else {
                    // Only the pop-exit animation is set; enter, exit and pop-enter use none.
                    transaction.setCustomAnimations(0, 0, 0, R.anim.citycardreback)
                            .add(getContainerId(), to, to.getClass().getSimpleName())
                            .addSharedElement(element.first, element.second).addToBackStack(to.getClass().getSimpleName())
                            .show(to).commitAllowingStateLoss();
                }
            }
        } else transaction.show(to).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When touch is enabled, an event consumed by the detector never reaches normal dispatch
        // to the views.
        return touchEnabled ? gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev) :
                super.dispatchTouchEvent(ev);
    }

    public Fragment findFragment(String name) {
        return getSupportFragmentManager().findFragmentByTag(name);
    }

    public void setPresenter(PageListener presenter) {
        this.presenter = presenter;
    }

    public void setTitleVisibility(int visibility) {
    }

    public void setFabVisibility(int visibility) {
    }

    public void popBackStackIfNeeded() {
        // More than one entry, e.g. 3, pops every entry, since a null name with
        // POP_BACK_STACK_INCLUSIVE clears the stack; 0 or 1 entries are left alone.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1)
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public Vibrator getVibrator() {
        return vibrator;
    }

    void exitApp() {
        // Starts WeatherJobService once more before System.exit ends the process.
        Intent intent = new Intent(getApplicationContext(), WeatherJobService.class);
        startService(intent);
        System.exit(0);
    }

    @Override
    public void onBackPressed() {
        // While a swipe handler reports swiping as enabled, back presses are ignored entirely.
        if (backPressHandler == null || !backPressHandler.isSwipeEnabled()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                // With one entry left, the activity finishes and the process exits 60 ms later,
                // rather than popping to an empty container.
                new Handler().postDelayed(this::exitApp, 60);
            } else
                super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detector is created here, so touch must not be enabled before onCreate has run.
        gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        startJobService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
