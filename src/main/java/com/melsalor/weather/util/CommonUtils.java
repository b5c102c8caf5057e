/*
 * Small static helpers for place names and for text of the current time.
 */
package com.melsalor.weather.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

	private CommonUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 去掉地名末尾的"市""区""县", 如"北京市"为"北京"; 一个字的名称与null原样返回
	 */
	public static String normalizeName(String name) {
		if (name == null) {
			return null;
		}
		name = name.trim();
		// Names are trimmed first, and the length check keeps two-character names whole, so 北京市
		// becomes 北京 but a two-character name ending in 区 stays as it is.
		if (name.length() > 2 && (name.endsWith("市") || name.endsWith("区") || name.endsWith("县"))) {
			return name.substring(0, name.length() - 1);
		}
		return name;
	}

	/**
	 * 按pattern格式化当前时间
	 */
	public static String format(String pattern) {
		// Uses the default locale and time zone; a new formatter is built on each call, so no
		// SimpleDateFormat instance is shared between threads.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static String formatNow(String pattern) {
		return format(pattern);
	}

}
