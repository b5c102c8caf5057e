/*
 * Haze weather scene: supplies the haze layout and background, and on construction starts the
 * inherited float animation on the haze container so it drifts and pulses without end.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.melsalor.weather.R;

/**
 * <pre>
 *     desc   : 雾天场景页面
 * </pre>
 */

public class HazesRealWeatherView extends FlogView {

    public HazesRealWeatherView(Context context, Handler handler) {
        super(context, handler);
        FrameLayout view = (FrameLayout) findViewById(R.id.weather_hazes_view);
        startFloatAnimation(view);
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_haze_bg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_hazes;
    }
}
