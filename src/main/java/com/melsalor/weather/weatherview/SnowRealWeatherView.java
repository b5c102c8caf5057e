/*
 * Snow background: a frame-animated light image started at construction, plus particles on the
 * shared animation view sized by weather code. onHide makes the animation view visible and ramps
 * particle alpha from 0 to 120 over 480 ms. setViewAlpha scales particle alpha only while active
 * and the animation view is visible.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.model.WeatherInfo;

public class SnowRealWeatherView extends BaseWeatherView {
    private ImageView snowIv;

    public SnowRealWeatherView(Context context, Handler handler) {
        super(context, handler);
        snowIv = (ImageView) findViewById(R.id.snow_light_iv);
        setSnowVisible(true);
    }


    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_snow_bg;
    }

    @Override
    public void onEnterFrom(BaseWeatherView view) {
        // active is false only when the view passed in is a RainRealWeatherView; setViewAlpha then
        // leaves particle alpha alone.
        active = !(view instanceof RainRealWeatherView);
    }

    public void setSnowVisible(boolean show) {
        // The image's drawable must be an AnimationDrawable, or the cast throws.
        AnimationDrawable drawable = ((AnimationDrawable) snowIv.getDrawable());
        if (show) {
            snowIv.setVisibility(VISIBLE);
            drawable.start();
        } else {
            snowIv.setVisibility(GONE);
            drawable.stop();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_sonw;
    }

    void onCloudUpdate(ValueAnimator animation) {
        int alpha = ((Integer) animation.getAnimatedValue());
        animView.setParticleAlpha(alpha);
    }

    @Override
    public void hideAnimView() {

    }

    @Override
    public void onDataUpdate(WeatherInfo info) {
        // Codes 13, 14 and 26 give 81 particles; 15, 27 and 302 give 101; 16 and 28 give 141; 17
        // gives 166. Any other code keeps 81. A null code throws in the string switch.
        int count = 81;
        String code = info.getWeatherCode();
        switch (code) {
            case "13":
            case "14":
                count = 81;
                break;
            case "15":
                count = 101;
                break;
            case "16":
                count = 141;
                break;
            case "17":
                count = 166;
                break;
            case "27":
                count = 101;
                break;
            case "26":
                count = 81;
                break;
            case "28":
                count = 141;
                break;
            case "302":
                count = 101;
                break;
        }
        animView.createParticles(count, 0);
    }


    @Override
    public void onShow() {
        animView.setVisibility(GONE);
    }

    @Override
    public void setViewAlpha(float alpha) {
        super.setViewAlpha(alpha);
        int current = animView.getVisibility();
        // Maps view alpha 0 to 1 onto particle alpha 0 to 36; for example 0.5 gives 18.
        if (active && current == VISIBLE)
            animView.setParticleAlpha((int) (alpha * 36));
    }

    @Override
    public void onHide() {
        if (animView.getVisibility() != VISIBLE)
            animView.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, 120).setDuration(480);
        animator.addUpdateListener(this::onCloudUpdate);
        animator.start();
    }

    @Override
    public void onReset() {
        animView.setVisibility(VISIBLE);
    }
}
