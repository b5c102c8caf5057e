/*
 * Captures today's lunar month, day and leap flag once at construction through the platform ICU
 * calendar, and renders them as Chinese text in toString.
 */
package com.melsalor.weather.util;

import java.util.Date;

/**
 * 农历日期, 如"腊月初八"
 */
public class ChineseCalendar {

	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六",
			"七", "八", "九", "十", "冬", "腊"};
	private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

	private final int month;
	private final int day;
	private final boolean leap;

	/**
	 * 今天
	 */
	public ChineseCalendar() {
		android.icu.util.ChineseCalendar c = new android.icu.util.ChineseCalendar(new Date());
		// ICU months count from zero, matching the MONTHS index, so the first lunar month reads
		// MONTHS[0].
		month = c.get(android.icu.util.ChineseCalendar.MONTH);
		day = c.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
		leap = c.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
	}

	@Override
	public String toString() {
		return (leap ? "闰" : "") + MONTHS[month] + "月" + dayText(day);
	}

	/**
	 * Days 1 to 10 take the 初 prefix, 11 to 19 the 十 prefix and 21 to 29 the 廿 prefix; for
	 * example, 8 gives 初八 and 23 gives 廿 plus DIGITS[2], that is 廿三.
	 */
	private static String dayText(int day) {
		if (day <= 10) {
			return "初" + DIGITS[day - 1];
		}
		if (day < 20) {
			return "十" + DIGITS[day - 11];
		}
		if (day == 20) {
			return "二十";
		}
		if (day < 30) {
			return "廿" + DIGITS[day - 21];
		}
		return "三十";
	}

}
