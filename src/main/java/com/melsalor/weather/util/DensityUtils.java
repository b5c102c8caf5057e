/*
 * Converts dp to pixels by multiplying by the display density; at density 2.0, 16 dp gives 32 px,
 * left unrounded as a float.
 */
package com.melsalor.weather.util;

import android.content.Context;

public class DensityUtils {

	private DensityUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * dp转px
	 */
	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	public static float dp2px(Context context, float dp) {
		return dpToPx(context, dp);
	}

}
