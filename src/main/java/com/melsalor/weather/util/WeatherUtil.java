/*
 * Turns text codes from weather data into resource ids by reading public int fields on
 * ResourceIds, each named by a prefix plus the trimmed code; an unknown code throws
 * NoSuchFieldException. Other methods grade AQI values, estimate a felt temperature, name
 * weekdays, blur bitmaps through RenderScript and report whether a navigation bar is present and
 * how tall it is.
 */
package com.melsalor.weather.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import com.melsalor.weather.R;
import com.melsalor.weather.ResourceIds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeatherUtil {

	/**
	 * 中文环境
	 */
	public static boolean isChinese(Context context) {
		// Tests the configuration locale's language code; e.g. "zh" gives true.
		Locale locale = context.getResources()
				.getConfiguration().locale;
		String language = locale.getLanguage();
		return language.endsWith("zh");
	}

	/**
	 * 获得天气状况id
	 */
	public static int getWeatherId(String weather) throws IllegalAccessException, NoSuchFieldException {
		// E.g. " 1 " looks up field weather_1; a code with no such field throws
		// NoSuchFieldException.
		String fieldName = "weather_" + weather.trim();
		Field field = ResourceIds.class.getField(fieldName);
		return field.getInt(new ResourceIds());
	}

	/**
	 * 获得AQI颜色
	 */
	public static String[] getAqiInfo(String aqi, Context context) {
		// Returns {label, color resource id as decimal text}. Both stay empty for empty or
		// non-numeric input, since the parse exception is swallowed.
		String[] res = {"", ""};
		try {
			if (TextUtils.isEmpty(aqi)) {
				return res;
			}
			int aqiInt = Integer.parseInt(aqi);
			// Bands are 50 or less, 51 to 100, 101 to 150, 151 to 200, 201 to 300 and above 300.
			// E.g. "120" gives weather_aqi_2, and negative values fall in the first band.
			if (aqiInt <= 50) {
				res[0] = context.getString(R.string.weather_aqi_0);
				res[1] = String.valueOf(R.color.weather_aqi_0_color);
			} else if (aqiInt <= 100 && aqiInt > 50) {
				res[0] = context.getString(R.string.weather_aqi_1);
				res[1] = String.valueOf(R.color.weather_aqi_1_color);
			} else if (aqiInt <= 150 && aqiInt > 100) {
				res[0] = context.getString(R.string.weather_aqi_2);
				res[1] = String.valueOf(R.color.weather_aqi_2_color);
			} else if (aqiInt <= 200 && aqiInt > 150) {
				res[0] = context.getString(R.string.weather_aqi_3);
				res[1] = String.valueOf(R.color.weather_aqi_3_color);
			} else if (aqiInt <= 300 && aqiInt > 200) {
				res[0] = context.getString(R.string.weather_aqi_4);
				res[1] = String.valueOf(R.color.weather_aqi_4_color);
			} else if(aqiInt > 300) {
				res[0] = context.getString(R.string.weather_aqi_5);
				res[1] = String.valueOf(R.color.weather_aqi_5_color);
			}
		} catch (Exception ignored) {

		}
		return res;
	}

	public static int getCurrentHour() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * True only when min <= value <= max, both ends inclusive; when min > max no value passes.
	 */
	public static boolean isBetween(int value, int min, int max) {
		// Compares the larger of value, min with the smaller of value, max; e.g. (5, 3, 7) gives
		// 5 == 5, true.
		return Math.max(min, value) == Math.min(value, max);
	}

	/**
	 * 获得天气图标
	 */
	public static int getWeatherIcon(String weather, Context context)
			throws IllegalAccessException, NoSuchFieldException {
		// Two lookups: the ResourceIds field holds a string id, and that string's text names the
		// R.drawable field returned.
		String fieldNameId = "weather_ic_" + weather.trim();
		Field field = ResourceIds.class.getField(fieldNameId);
		int id = field.getInt(new ResourceIds());
		String fieldName = context.getString(id);
		// R.drawable fields are static, so getInt is passed null.
		field = R.drawable.class.getField(fieldName);
		return field.getInt(null);
	}

	/**
	 * 获得错误信息
	 */
	public static String getErrorMessage(Context context, int errorCode) throws IllegalAccessException, NoSuchFieldException {
		// E.g. code 3 reads weather_error_code_3. A negative code forms a name with a minus sign,
		// which no Java field can have, so it throws NoSuchFieldException.
		String fieldNameId = "weather_error_code_" + errorCode;
		Field field = ResourceIds.class.getField(fieldNameId);
		int id = field.getInt(new ResourceIds());
		return context.getString(id);
	}

	/**
	 * 模糊bitmap
	 */
	public static Bitmap blurBitmap(Context context, Bitmap src, float radius) {
		// Works on a copy so src is untouched; the blur reads one allocation and writes another.
		Bitmap inputBitmap = src.copy(src.getConfig(), false);
		RenderScript rs = RenderScript.create(context);
		Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
		Allocation output = Allocation.createTyped(rs, input.getType());
		ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, input.getElement());
		script.setInput(input);
		script.setRadius(radius);
		script.forEach(output);
		output.copyTo(inputBitmap);
		rs.destroy();
		return inputBitmap;
	}

	/**
	 * 获得风资源ID
	 */
	public static int getWindResId(String wind)
			throws IllegalAccessException, NoSuchFieldException {
		// E.g. "3" reads weather_wind_3; getWindsResId differs only in its weather_winds_ prefix.
		String fieldName = "weather_wind_" + wind.trim();
		Field field = ResourceIds.class.getField(fieldName);
		return field.getInt(new ResourceIds());
	}

	/**
	 * 获得风资源id
	 */
	public static int getWindsResId(String wind) throws IllegalAccessException, NoSuchFieldException {
		String fieldName = "weather_winds_" + wind.trim();
		Field field = ResourceIds.class.getField(fieldName);
		return field.getInt(new ResourceIds());
	}

	/**
	 * 体感温度计算
	 *
	 * @param temperature 温度值
	 * @param humidity    湿度值
	 * @return 体感温度
	 */
	public static String calculateFeelsLike(int temperature, int humidity) {
		// 华氏度
		double f = temperature * 1.8f + 32;
		// 体感温度(华氏度)
		double ti = 0.5 * (f + 61.0 + ((f - 68.0) * 1.2) + (humidity * 0.094));
		// At or below 40 °F the felt value is the air temperature itself; otherwise the simple
		// estimate ti stays unless it exceeds 79, when the regression replaces it. E.g. 20 °C and
		// 50% humidity: f is about 68 and ti = 0.5 * (68 + 61 + 0 + 4.7) = 66.85, which is kept.
		// That converts to (66.85 - 32) * 0.556 = 19.38, returned as "19".
		if (f <= 40) {
			ti = f;
		} else if (ti > 79) {
			ti = -42.379 + (2.04901523 * f) + (10.14333127 * humidity) +
					(-0.22475541 * f * humidity) +
					(-6.83783 * Math.pow(10, -3) * Math.pow(f, 2)) +
					(-5.481717 * Math.pow(10, -2) * Math.pow(humidity, 2)) +
					(1.22874 * Math.pow(10, -3) * Math.pow(f, 2) * humidity) +
					(8.5282 * Math.pow(10, -4) * f * Math.pow(humidity, 2)) +
					(-1.99 * Math.pow(10, -6) * Math.pow(f, 2) * Math.pow(humidity, 2));
			// Dry-air correction at humidity 13 or less between 80 and 112 °F lowers ti. The
			// square-root factor is 1 at 95 °F and falls to 0 at either end.
			if (humidity <= 13 && f >= 80 && f <= 112) {
				ti = ti - ((13.0 - humidity) / 4.0) * Math.sqrt((17 - Math.abs(f - 95)) / 17);
			} else if (humidity > 85 && f >= 80 && f <= 87) {
				// Humid correction applies above 85% humidity between 80 and 87 °F; e.g. humidity
				// 95 at 82 °F adds (10 / 10.0) * (5 / 5) = 1.
				ti = ti + ((humidity - 85) / 10.0) * ((87 - f) / 5);
			}
		}
		// 摄氏度
		ti = (ti - 32) * 0.556;
		// Math.round yields a long that is turned into text; e.g. 0 °C gives f = 32, which is kept
		// as is and returned as "0".
		return Math.round(ti) + "";
	}

	/**
	 * 获得星期几
	 */
	public static String getWeekday(String date) {
		// Expects the date as eight digits in yyyyMMdd order; the weekday name comes out in the
		// device's default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date day = sdf.parse(date, new ParsePosition(0));
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		sdf = new SimpleDateFormat("EEEE");
		return sdf.format(cal.getTime());
	}

	/**
	 * 复制到剪切板
	 */
	public static void copyToClipboard (CharSequence copyString, Context context){
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(copyString);
	}

	/**
	 * 是否存在NavigationBar
	 */
	public static boolean hasNavigationBar(Context context) {
		boolean hasNavigationBar = false;
		Resources rs = context.getResources();
		// Starts from the framework's config_showNavigationBar flag, and stays false if that
		// resource is absent.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		if(id > 0){
			hasNavigationBar = rs.getBoolean(id);
		}
		try {
			Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			// SystemProperties.get is static, so the receiver passed to invoke is ignored. "1"
			// forces false and "0" forces true; any other value, or a reflection failure, keeps
			// the resource value.
			String navBarOverride = (String)m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {
			// ignore
		}
		return hasNavigationBar;
	}

	/**
	 * 获得NavigationBar高度
	 */
	public static int getNavigationBarHeight(Context context) {
		int height = 0;
		Resources rs = context.getResources();
		int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
		// Height stays 0 unless the dimension resource exists and hasNavigationBar also returns
		// true.
		if (id > 0 && hasNavigationBar(context)) {
			height = rs.getDimensionPixelSize(id);
		}
		return height;
	}

}
