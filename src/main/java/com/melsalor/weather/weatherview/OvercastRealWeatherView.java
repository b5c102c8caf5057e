/*
 * Overcast weather scene: supplies its layout and background, and when constructed makes the fog
 * container visible and starts the inherited float animation on it.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.melsalor.weather.R;

public class OvercastRealWeatherView extends FlogView {

    public OvercastRealWeatherView(Context context, Handler handler) {
        super(context, handler);
        FrameLayout view = (FrameLayout) findViewById(R.id.weather_flog_view);
        view.setVisibility(VISIBLE);
        startFloatAnimation(view);
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.weather_overcast_bg;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.weather_overcast;
    }
}
