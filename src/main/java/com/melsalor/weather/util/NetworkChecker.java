/*
 * Checks connectivity through a softly held context, so keeping a checker does not stop the
 * context from being reclaimed under memory pressure.
 */
package com.melsalor.weather.util;

import android.content.Context;

import java.lang.ref.SoftReference;

public class NetworkChecker {

	private final SoftReference<Context> context;

	public NetworkChecker(SoftReference<Context> context) {
		this.context = context;
	}

	/**
	 * 网络是否连接; context已被回收时为false
	 */
	public boolean isConnected() {
		Context c = context.get();
		return c != null && NetworkUtils.isNetworkAvailable(c);
	}

}
