/*
 * Saves a SharedPreferences editor through apply when Editor has that method, and otherwise
 * through commit. The method is looked up once by reflection as the class loads.
 */
package com.melsalor.weather.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class PrefsCompat {
	
	private static final Method applyMethod = findApplyMethod();
	
	private PrefsCompat() {
		
	}
	
	public static void applyOrCommit(SharedPreferences.Editor editor) {
		try {
			if(applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch(IllegalArgumentException
				| IllegalAccessException
				| InvocationTargetException e) {
		}
		
		// Reached when apply is absent or invoking it threw, so the edits are still written, here
		// synchronously.
		editor.commit();
	}

	private static Method findApplyMethod() {
		try {
			return SharedPreferences.Editor.class.getMethod("apply");
		} catch(NoSuchMethodException e) {
			return null;
		}
	}
	
}
