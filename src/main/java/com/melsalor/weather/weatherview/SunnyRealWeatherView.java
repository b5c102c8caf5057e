/*
 * Sunny background: a windmill that spins without end, two clouds drifting right from different
 * starting points, and a shine image shown only for one code. All motion starts from a handler
 * post after construction. onDataUpdate also posts, so shine changes run on the handler's thread
 * after construction's work.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.ScreenUtil;

public class SunnyRealWeatherView extends BaseWeatherView {
    ImageView cloudQIv;
    ImageView cloudSIv;
    ImageView shineIv;
    private ImageView windmillIv;
    /**
     * Read once at construction; both cloud paths are computed from it.
     */
    int screenWidth;
    LinearInterpolator interpolator;
    private ValueAnimator shineAlphaAnim;

    public SunnyRealWeatherView(Context context, Handler handler) {
        super(context, handler);
        windmillIv = (ImageView) findViewById(R.id.sunny_windmill_iv);
        cloudQIv = (ImageView) findViewById(R.id.sunny_could_q_iv);
        cloudSIv = (ImageView) findViewById(R.id.sunny_could_s_iv);
        shineIv = (ImageView) findViewById(R.id.sunny_shine_iv);
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        interpolator = new LinearInterpolator();
        // Hardware layers let the alpha and translation animations reuse cached textures.
        cloudQIv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        cloudSIv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        shineIv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        handler.post(this::startAnimations);
    }

    /**
     * 0 to 360 degrees every 4 s with linear timing, a constant 90 degrees a second.
     */
    private void startWindmillSpin() {
        final ValueAnimator animWindmill = ValueAnimator.ofFloat(0, 360);
        animWindmill.addUpdateListener(this::onWindmillRotate);
        animWindmill.setDuration(4000).setRepeatCount(ValueAnimator.INFINITE);
        animWindmill.setInterpolator(interpolator);
        animWindmill.start();
    }


    private void moveCloudQ() {
        // Starts at 80% of the screen width and moves to the width plus 200 px over 12 s. On a
        // 1080 px screen that is 864 to 1280 px.
        cloudQIv.setTranslationX(screenWidth * 0.8f);
        cloudQIv.animate().translationX(screenWidth + 200).setDuration(12000).setListener(new CloudDriftListener(this)).start();
    }

    private void moveCloudS() {
        // Starts at 65% of the width and moves to the width plus 200 px over 16 s. On a 1080 px
        // screen that is 702 to 1280 px, slower than the other cloud.
        cloudSIv.setTranslationX(screenWidth * 0.65f);
        cloudSIv.animate().translationX(screenWidth + 200).setDuration(16000).setListener(new SunnyDriftListener(this)).start();
    }

    final void startShineRotation() {
        // Swings 0 to 30 degrees around the top-left corner and back, 20 s each way, while alpha
        // pulses 1 → 0.3 → 1. The pulse of an earlier fade-in is stopped first.
        RotateAnimation pivot = new RotateAnimation(0, 30, 0, 0);
        pivot.setDuration(20000);
        pivot.setRepeatCount(Animation.INFINITE);
        pivot.setRepeatMode(Animation.REVERSE);
        pivot.setInterpolator(interpolator);
        shineIv.startAnimation(pivot);
        // Canceling the stored pulse first keeps a second repeating pulse from fighting the new
        // one over shineIv's alpha.
        if (shineAlphaAnim != null)
            shineAlphaAnim.cancel();
        shineAlphaAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
        shineAlphaAnim.addUpdateListener(this::onShineAlpha);
        shineAlphaAnim.setDuration(20000).setRepeatCount(ValueAnimator.INFINITE);
        shineAlphaAnim.setRepeatMode(Animation.REVERSE);
        shineAlphaAnim.setInterpolator(interpolator);
        shineAlphaAnim.start();
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_sunny_bg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_sunny;
    }

    @Override
    public void onDataUpdate(WeatherInfo info) {
        handler.post(() -> updateShine(info));
    }

    void startAnimations() {
        startWindmillSpin();
        moveCloudS();
        moveCloudQ();
    }


    void updateShine(WeatherInfo info) {
        String code = info.getWeatherCode();
        // Only code "00" shows the shine, and a shine already visible is not faded in again. Any
        // other code stops its pulse and fades it out over 320 ms. The code must not be null.
        if (code.equals("00")) {
            if (shineIv.getVisibility() == VISIBLE)
                return;
            shineIv.setVisibility(VISIBLE);
            ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, 1);
            alphaAnim.setDuration(320).setInterpolator(interpolator);
            alphaAnim.addUpdateListener(this::onShineAlphaOut);
            alphaAnim.addListener(new SunnyAnimationListener(this));
            alphaAnim.start();
        } else {
            // Stops the repeating pulse so it cannot override the fade-out.
            if (shineAlphaAnim != null)
                shineAlphaAnim.cancel();
            ValueAnimator alphaAnim = ValueAnimator.ofFloat(1, 0);
            alphaAnim.setDuration(320).setInterpolator(interpolator);
            alphaAnim.addUpdateListener(this::onShineAlphaFade);
            alphaAnim.addListener(new HideAfterAnimationListener(this));
            alphaAnim.start();
        }

    }

    /**
     * Update listener for the repeating 1 → 0.3 → 1 pulse.
     */
    void onShineAlpha(ValueAnimator animation) {
        float alpha = ((float) animation.getAnimatedValue());
        shineIv.setAlpha(alpha);
    }

    /**
     * Update listener for the 0 to 1 fade-in in updateShine.
     */
    void onShineAlphaOut(ValueAnimator animation) {
        float alpha = ((float) animation.getAnimatedValue());
        shineIv.setAlpha(alpha);
    }


    void onWindmillRotate(ValueAnimator animation) {
        float value = ((float) animation.getAnimatedValue());
        windmillIv.setRotation(value);
    }

    /**
     * Update listener for the 1 to 0 fade-out in updateShine.
     */
    void onShineAlphaFade(ValueAnimator animation) {
        float alpha = ((float) animation.getAnimatedValue());
        shineIv.setAlpha(alpha);
    }

}
