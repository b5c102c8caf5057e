/*
 * Serves as the common base for the app's screens. onCreateView inflates the subclass layout and
 * passes it to initViews. onAttach stores the host as a BaseActivity and makes this fragment the
 * activity's back-press handler, and onHiddenChanged does the same again whenever the fragment
 * becomes visible. The navigation helpers forward to the activity, and startSharedTransition gives
 * the next fragment the shared-element transition inflated in onCreateView. captureScreenshot
 * scales a drawing-cache image of the whole window between two hooks that subclasses may override.
 */
package com.melsalor.weather.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsalor.weather.R;
import com.melsalor.weather.activity.BaseActivity;
import com.melsalor.weather.activity.SwipeHandler;

public abstract class BaseFragment extends Fragment implements SwipeHandler {
    private Transition sharedTransition;
    protected BaseActivity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity. Subclasses rely on
        // activity being set here before onCreateView, and making the method final keeps them from
        // skipping it.
        this.activity = (BaseActivity) context;
        // Touch on the host follows isTransitionEnabled, which is false unless a subclass
        // overrides it.
        getBaseActivity().setTouchEnabled(isTransitionEnabled());
        notifyFragmentShown();
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so container supplies only layout params and the fragment manager
        // adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view, savedInstanceState);

        // The transition is inflated after initViews, so it is null until the view exists;
        // startSharedTransition uses whatever value is here at call time.
        sharedTransition = TransitionInflater.from(getContext()).
                inflateTransition(R.transition.custransition);

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reclaims the back-press handler; being hidden leaves it to
        // whichever fragment shows next.
        if (!hidden) {
            notifyFragmentShown();
        }
    }

    protected void hideCurrentPage() {
        getBaseActivity().popBackStackIfNeeded();
    }

    protected void notifyFragmentShown() {
        activity.setBackPressHandler(this);
    }

    protected boolean isWeatherPage() {
        return false;
    }

    protected boolean isTransitionEnabled() {
        return false;
    }

    public void onTitleChanged(String title) {

    }

    public Bitmap captureScreenshot(float scale) {
        Bitmap bitmap;
        // onBeforeCapture runs before the decor view's cache is built, so changes a subclass makes
        // there appear in the captured pixels.
        onBeforeCapture();
        //获取当前整个activity的bitmap
        View view = activity.getWindow().getDecorView();
        //开启图片质量
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheEnabled(true);
        //使view构建生成可重用的bitmap
        view.buildDrawingCache(true);
        //显示view构建生成的bitmap
        bitmap = view.getDrawingCache();
        Matrix matrix = new Matrix();
        // Both axes use the same factor, e.g. scale 0.5 on a 1080x1920 window yields a 540x960
        // bitmap.
        matrix.postScale(scale, scale);
        // Runs after getDrawingCache has produced the pixels, so a subclass can undo its
        // capture-time changes before the scaled copy is made.
        onAfterCapture();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //这个时候view构建生成bitmap就不再使用了，可以销毁掉了
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void onBeforeCapture() {

    }

    public void onAfterCapture() {

    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Unregisters this fragment as the activity's back-press handler.
     */
    protected void clearFragment() {
        activity.setBackPressHandler(null);
    }

    protected void replaceFragment(Fragment from, Fragment to, Pair sharedElement) {
        getBaseActivity().switchFragment(from, to, sharedElement);
    }

    protected Fragment findFragment(String cls) {
        return getBaseActivity().findFragment(cls);
    }

    protected void startSharedTransition(BaseFragment fragment, Pair pair) {
        // The same transition instance serves for both enter and return on the target fragment
        // before the activity shows it with the given shared-element pair.
        fragment.setSharedElementEnterTransition(sharedTransition);
        fragment.setSharedElementReturnTransition(sharedTransition);
        getBaseActivity().showFragment(fragment, pair);
    }
}
