/*
 * Gives weather scene views a shared drifting effect: startFloatAnimation runs one endless
 * animator that pulses a view's scale and alpha while sliding it across and up the screen.
 * Subclasses choose the view and call the method, and the start is posted through the inherited
 * handler.
 */
package com.melsalor.weather.weatherview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melsalor.weather.util.ScreenUtil;

public abstract class FlogView extends BaseWeatherView {

    public FlogView(Context context, Handler handler) {
        super(context, handler);
    }

    public void startFloatAnimation(View view) {
        // A hardware layer lets the repeated scale and alpha changes redraw from a cached texture
        // rather than redrawing the view's content each frame.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        int width = ScreenUtil.getScreenWidth(getContext()) / 2;
        int height = ScreenUtil.getScreenHeight(getContext()) / 3;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 2.0f, 1.6f, 1.8f, 2.0f, 1.8f, 1.6f, 2.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.0f, 1.6f, 1.8f, 2.0f, 1.8f, 1.6f, 2.0f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f, 0.65f, 0.3f);
        // Travel spans a full screen width, from minus half to plus half, so on a 1080 px wide
        // screen the view moves from -540 to 540.
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -width, width);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -height);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha,
                translationX, translationY);
        objectAnimator.setDuration(20000).setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE, each following 20 s cycle plays the keyframes backwards, so the view
        // drifts back without jumping to its start.
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        handler.post(() -> objectAnimator.start());
    }
}
