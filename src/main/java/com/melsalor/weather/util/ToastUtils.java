package com.melsalor.weather.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private ToastUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
