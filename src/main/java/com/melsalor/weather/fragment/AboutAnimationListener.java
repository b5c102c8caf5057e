/*
 * Resets the host fragment's clickCount to zero and re-enables its icon when the animation ends,
 * so click counting starts over; start and repeat events do nothing.
 */
package com.melsalor.weather.fragment;

import android.view.animation.Animation;

final class AboutAnimationListener implements Animation.AnimationListener {
    final AboutFragment hostFragment;

    AboutAnimationListener(AboutFragment fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        hostFragment.clickCount = 0;
        hostFragment.icon.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
