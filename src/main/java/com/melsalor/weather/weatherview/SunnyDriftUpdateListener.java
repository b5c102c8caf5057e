/*
 * Per-frame listener for the cloud drift animator built in CloudDriftListener.onAnimationEnd; it
 * forwards each frame to that listener's updateTranslationX.
 */
package com.melsalor.weather.weatherview;

import android.animation.ValueAnimator;

class SunnyDriftUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    CloudDriftListener listener;

    SunnyDriftUpdateListener(CloudDriftListener listener) {
        this.listener = listener;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.listener.updateTranslationX(animation);
    }
}
