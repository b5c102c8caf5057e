/*
 * Ends a view transition in RealInfoWeatherView: when the animation finishes, it destroys the
 * weather view's currentView, removes the child at index 1 and releases the static
 * weatherLoadLock. The start, cancel and repeat callbacks do nothing.
 */
package com.melsalor.weather.weatherview;

import android.animation.Animator;

final class RealInfoAnimationListener implements android.animation.Animator.AnimatorListener {
	final RealInfoWeatherView weatherView;

	RealInfoAnimationListener(RealInfoWeatherView weatherView) {
		this.weatherView = weatherView;
	}

	public void onAnimationStart(Animator animation) {
	}

	public void onAnimationEnd(Animator animation) {
		weatherView.currentView.destroy();
		weatherView.removeViewAt(1);
		RealInfoWeatherView.weatherLoadLock.release();
	}

	public void onAnimationCancel(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}
}
