/*
 * Reads the app's own version name from the package manager; a missing package and an unset
 * version name both come back as an empty string, never null.
 */
package com.melsalor.weather.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

	private AppInfo() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 版本名称; 读不到时为空串
	 */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

}
