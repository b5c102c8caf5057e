package com.melsalor.weather.weatherview;

import android.animation.Animator;
import android.view.View;

class HideAfterAnimationListener implements Animator.AnimatorListener {
    SunnyRealWeatherView weatherView;

    HideAfterAnimationListener(SunnyRealWeatherView view) {
        this.weatherView = view;
    }

    public void onAnimationStart(Animator animation) {
    }

    /**
     * Clears any view animation first, then sets shineIv to View.GONE so it no longer takes
     * layout space.
     */
    public void onAnimationEnd(Animator animation) {
        this.weatherView.shineIv.clearAnimation();
        this.weatherView.shineIv.setVisibility(View.GONE);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
