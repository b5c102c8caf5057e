/*
 * Rain weather scene: runs a looping fish sprite with a small diagonal sway, widens the wave view
 * past the screen edge and drives the inherited particle view. onDataUpdate sets how many
 * particles to create from the weather code. The show, hide, reset and alpha callbacks toggle the
 * particle view and set its particle alpha. The active flag, set in onEnterFrom, decides whether
 * view alpha changes reach the particles.
 */
package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsalor.weather.R;
import com.melsalor.weather.anim.wave.WaveView;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.util.DensityUtils;
import com.melsalor.weather.util.ScreenUtil;

public class RainRealWeatherView extends BaseWeatherView {

    private int maxTranslation;

    private ImageView fishView;
    private WaveView waveView;

    public RainRealWeatherView(Context context, Handler handler) {
        super(context, handler);
        fishView = (ImageView) findViewById(R.id.weather_rain_fish_iv);
        waveView = (WaveView) findViewById(R.id.weather_rain_wave_view);
        // Stored in pixels and used in setViewAlpha as the top particle alpha: if this is 80 px, a
        // view alpha of 0.5 passes 40.
        maxTranslation = (int) DensityUtils.dpToPx(getContext(), 40);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveView.getLayoutParams();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) + DensityUtils.dpToPx(context, 150));
        waveView.setLayoutParams(layoutParams);
        startFishAnimation();
    }

    private void startFishAnimation() {
        // The fish view's background must be an AnimationDrawable or the cast fails. Starting it
        // plays the frame sequence while the animator below moves the view.
        AnimationDrawable animationDrawable = (AnimationDrawable) fishView.getBackground();
        animationDrawable.start();
        // Each 3 s pass moves the fish from 15 px right to 15 px down, and REVERSE brings it back,
        // which gives a steady diagonal sway.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 15, 0f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 15);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fishView, translationX, translationY);
        animator.setDuration(3000).setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());
        handler.post(() -> animator.start());
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_rain_bg;
    }

    @Override
    public void onEnterFrom(BaseWeatherView view) {
        // Particle alpha updates stay off when the previous scene was snow and are on after any
        // other scene.
        active = !(view instanceof SnowRealWeatherView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_rain;
    }

    @Override
    public void hideAnimView() {} //no use in rainWeather

    @Override
    public void onDataUpdate(WeatherInfo info) {
        // Codes not listed keep the default of 80; for example, "10" gives 140 and "25" gives 160.
        int count = 80;
        String code = info.getCode();
        if (code.equals("03") || code.equals("04") || code.equals("05") ||
                code.equals("06") || code.equals("07")) {
            count = 80;
        } else if (code.equals("08")) {
            count = 100;
        } else if (code.equals("09")) {
            count = 120;
        } else if (code.equals("10")) {
            count = 140;
        } else if (code.equals("11")) {
            count = 160;
        } else if (code.equals("12")) {
            count = 180;
        } else if (code.equals("21")) {
            count = 80;
        } else if (code.equals("22")) {
            count = 100;
        } else if (code.equals("23")) {
            count = 120;
        } else if (code.equals("24")) {
            count = 140;
        } else if (code.equals("25")) {
            count = 160;
        } else if (code.equals("301")) {
            count = 80;
        }
        animView.createParticles(count, 1);
    }

    @Override
    public void onShow() {
        // Showing this scene hides the particle view, and setViewAlpha then skips particle updates
        // until onHide or onReset shows it again.
        animView.setVisibility(GONE);
    }

    @Override
    public void setViewAlpha(float alpha) {
        super.setViewAlpha(alpha);
        if (active) {
            if (animView.getVisibility() == VISIBLE) {
                animView.setParticleAlpha((int) (maxTranslation * alpha));
            }
        }
    }

    @Override
    public void onHide() {
        // Makes the particles visible, then ramps their alpha from 0 to 200 over 480 ms through
        // updateWaveHeight.
        if (animView.getVisibility() != VISIBLE) {
            animView.setVisibility(VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, 200).setDuration(480);
        animator.addUpdateListener(animation -> updateWaveHeight(animation));
        animator.start();
    }

    @Override
    public void onReset() {
        animView.setVisibility(VISIBLE);
    }

    void updateWaveHeight(ValueAnimator valueAnimator) {
        int val = (int) valueAnimator.getAnimatedValue();
        animView.setParticleAlpha(val);
    }
}
