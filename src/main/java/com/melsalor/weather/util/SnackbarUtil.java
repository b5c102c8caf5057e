/*
 * Shows a Snackbar attached to the given view, with the primary color as its background and white
 * action text. The two methods differ only in whether the duration is short or passed in, and each
 * call replaces the static snackbar field.
 */
package com.melsalor.weather.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.melsalor.weather.R;

public class SnackbarUtil {

	private static Snackbar snackbar;

	public static void showSnackbar(Context context, View view, String message) {
		snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
		View snackbarView = snackbar.getView();
		snackbarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
		snackbar.setActionTextColor(context.getResources().getColor(R.color.white));
		snackbar.show();
	}

	public static void showSnackbarWithDuration(Context context, View view, String message, int duration) {
		snackbar = Snackbar.make(view, message, duration);
		View snackbarView = snackbar.getView();
		snackbarView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
		snackbar.setActionTextColor(context.getResources().getColor(R.color.white));
		snackbar.show();
	}
}
