/*
 * Base for full-screen weather scenes. The constructor inflates the subclass's layout and sets its
 * background, so getLayoutRes and getBackgroundRes run before any subclass constructor body and
 * must not rely on subclass fields. The show, hide, reset, parallax, data-update and sensor hooks
 * are empty defaults for subclasses to override. invalidate and postInvalidate are overridden to
 * do nothing.
 */
package com.melsalor.weather.weatherview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melsalor.weather.anim.WeatherAnimView;
import com.melsalor.weather.model.WeatherInfo;

public abstract class BaseWeatherView extends FrameLayout implements SensorEventListener {
    protected boolean active;
    protected WeatherAnimView animView;
    protected Handler handler;

    @Override
    public void invalidate() {
    }

    @Override
    public void postInvalidate() {
    }

    public abstract int getBackgroundRes();

    @LayoutRes
    public abstract int getLayoutRes();

    public void onDataUpdate(WeatherInfo info) {
    }

    public void onEnterFrom(BaseWeatherView view) {
    }

    public void onHide() {
    }

    public void onParallax(float offset) {
    }

    public void onReset() {
    }

    public void onShow() {
    }

    public void destroy() {
    }

    public void hideAnimView() {
        // animView starts out null, so setAnimView must be called before this. Visibility changes
        // only when the view is currently VISIBLE.
        if (this.animView.getVisibility() == View.VISIBLE) {
            this.animView.setVisibility(View.GONE);
        }
    }

    public void setAnimView(WeatherAnimView view) {
        this.animView = view;
    }

    public void setViewAlpha(float alpha) {
        setAlpha(alpha);
    }

    public BaseWeatherView(Context context, Handler handler) {
        super(context);
        this.handler = handler;
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        setBackground(getResources().getDrawable(getBackgroundRes(), null));
    }

    public void onSensorChanged(SensorEvent event) {
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
