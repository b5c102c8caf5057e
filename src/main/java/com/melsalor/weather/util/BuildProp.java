/*
 * Reads the system partition's build.prop into a Properties table at each load call and answers
 * lookups from that snapshot. An absent key gives null, and an unreadable file makes load throw
 * IOException.
 */
package com.melsalor.weather.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProp {

    private final Properties properties;

    private BuildProp() throws IOException {
        properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(
                Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }
}
