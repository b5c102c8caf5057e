/*
 * Reads and writes single values in the private preferences file "share_data". The typed getter or
 * putter is picked from the runtime class of the default or value passed in, and writes are saved
 * through PrefsCompat.
 */
package com.melsalor.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

	// 取出私有变量
	public static Object getPref(Context context, String prefName, Object def){
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		// The default's class picks the getter: e.g. getPref(ctx, "city", "") returns the stored
		// string or "". A null default or any other type returns null.
		if (def instanceof String) {
			return sp.getString(prefName, (String) def);
		}
		if (def instanceof Integer) {
			return sp.getInt(prefName, (int) def);
		}
		if (def instanceof Boolean) {
			return sp.getBoolean(prefName, (boolean) def);
		}
		if (def instanceof Float) {
			return sp.getFloat(prefName, (float) def);
		}
		if (def instanceof Long) {
			return sp.getLong(prefName, (long) def);
		}
		return null;
	}

	// 设置私有变量
	public static void putPref(Context context, String prefName, Object prefValue){
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (prefValue instanceof String) {
			editor.putString(prefName, (String) prefValue);
		} else if (prefValue instanceof Integer) {
			editor.putInt(prefName, (int) prefValue);
		} else if (prefValue instanceof Boolean) {
			editor.putBoolean(prefName, (boolean) prefValue);
		} else if (prefValue instanceof Float) {
			editor.putFloat(prefName, (float) prefValue);
		} else if (prefValue instanceof Long) {
			editor.putLong(prefName, (long) prefValue);
		} else {
			// Any other object is stored as its toString text, so getPref can read it back only
			// with a String default; a null value throws NullPointerException here.
			editor.putString(prefName, prefValue.toString());
		}
		PrefsCompat.applyOrCommit(editor);
	}
	
}
