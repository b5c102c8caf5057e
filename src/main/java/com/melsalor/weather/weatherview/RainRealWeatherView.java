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
        // This caps the wave height driven by setViewAlpha: alpha 1 gives 40 dp, alpha 0.5 gives
        // 20 dp.
        maxTranslation = (int) DensityUtils.dpToPx(getContext(), 40);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waveView.getLayoutParams();
        // The wave is 150 dp wider than the screen.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) + DensityUtils.dpToPx(context, 150));
        waveView.setLayoutParams(layoutParams);
        startFishAnimation();
    }

    private void startFishAnimation() {
        // The fish background must be an AnimationDrawable for this cast.
        AnimationDrawable animationDrawable = (AnimationDrawable) fishView.getBackground();
        animationDrawable.start();
        // The fish drifts 15 px diagonally over 3 s and reverses, looping for as long as the
        // animator runs.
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
        // Entering from the snow scene leaves active false, so setViewAlpha does not change the
        // wave height.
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
        // Codes not listed keep 80.
        int aqi = 80;
        String cid = info.getCode();
        if (cid.equals("03") || cid.equals("04") || cid.equals("05") ||
                cid.equals("06") || cid.equals("07")) {
            aqi = 80;
        } else if (cid.equals("08")) {
            aqi = 100;
        } else if (cid.equals("09")) {
            aqi = 120;
        } else if (cid.equals("10")) {
            aqi = 140;
        } else if (cid.equals("11")) {
            aqi = 160;
        } else if (cid.equals("12")) {
            aqi = 180;
        } else if (cid.equals("21")) {
            aqi = 80;
        } else if (cid.equals("22")) {
            aqi = 100;
        } else if (cid.equals("23")) {
            aqi = 120;
        } else if (cid.equals("24")) {
            aqi = 140;
        } else if (cid.equals("25")) {
            aqi = 160;
        } else if (cid.equals("301")) {
            aqi = 80;
        }
        animView.createParticles(aqi, 1);
    }

    @Override
    public void onShow() {
        // The wave is hidden while this scene is shown and comes back in onHide or onReset.
        animView.setVisibility(GONE);
    }

    @Override
    public void setViewAlpha(float alpha) {
        super.setViewAlpha(alpha);
        // The wave height follows alpha only when active and the wave is visible.
        if (active) {
            if (animView.getVisibility() == VISIBLE) {
                animView.setParticleAlpha((int) (maxTranslation * alpha));
            }
        }
    }

    @Override
    public void onHide() {
        if (animView.getVisibility() != VISIBLE) {
            animView.setVisibility(VISIBLE);
        }
        // The wave is made visible and grows from 0 to 200 over 480 ms.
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
