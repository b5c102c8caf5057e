package com.melsalor.weather.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app offered for a widget shortcut: its label, icon and package name.
 */
public class AppInfo {

    private String name;
    private Drawable icon;
    private String packageName;

    public AppInfo(String name, Drawable icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    /** The package name the app was built with. */
    public String getClassName() {
        return packageName;
    }
}
