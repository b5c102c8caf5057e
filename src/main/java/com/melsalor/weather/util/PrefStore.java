package com.melsalor.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 以name命名的SharedPreferences; 保存的地点集合存在与文件同名的键下
 */
public class PrefStore {

	private final SharedPreferences sp;
	private final String name;

	public PrefStore(Context context, String name) {
		this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		this.name = name;
	}

	public Set<String> getStringSet() {
		return sp.getStringSet(name, new HashSet<String>());
	}

	public Set<String> getSavedLocations() {
		return getStringSet();
	}

	public void putBoolean(String key, boolean value) {
		PrefsCompat.applyOrCommit(sp.edit().putBoolean(key, value));
	}

	public void putString(String key, String value) {
		PrefsCompat.applyOrCommit(sp.edit().putString(key, value));
	}

	public void remove(String key) {
		PrefsCompat.applyOrCommit(sp.edit().remove(key));
	}

}
