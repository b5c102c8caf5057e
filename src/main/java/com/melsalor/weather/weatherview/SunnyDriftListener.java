/*
 * When the animation it listens to ends, starts an endless drift of the weather view's cloudSIv. A
 * ValueAnimator runs from 0 to screenWidth + 200, and on each frame setTranslation writes the
 * current value as that view's X translation.
 */
package com.melsalor.weather.weatherview;

import android.animation.Animator;
import android.animation.ValueAnimator;

final class SunnyDriftListener implements Animator.AnimatorListener{
    final SunnyRealWeatherView weatherView;

    SunnyDriftListener(SunnyRealWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0
                , weatherView.screenWidth + 200);

        valueAnimator.addUpdateListener((ValueAnimator animator)-> setTranslation(animator));
        // Each pass lasts 50 seconds and restarts at 0, so the view jumps back to its start on
        // every cycle; the extra 200 carries it 200 pixels beyond screenWidth before the jump. It
        // uses the weather view's shared interpolator.
        valueAnimator.setDuration(50000).setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(weatherView.interpolator);
        valueAnimator.start();
    }

    void setTranslation(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        weatherView.cloudSIv.setTranslationX(animatedValue);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
