/*
 * Wraps one private SharedPreferences file opened at construction; each put or remove starts a
 * fresh editor with a single change and hands it to PrefsCompat.applyOrCommit to be saved.
 */
package com.melsalor.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以name命名的SharedPreferences
 */
public class PrefStore {

	private final SharedPreferences sp;

	public PrefStore(Context context, String name) {
		this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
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
