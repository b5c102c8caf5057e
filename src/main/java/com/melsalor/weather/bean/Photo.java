package com.melsalor.weather.bean;

/**
 * A photo shown in the image scroll view, loaded from its URL.
 */
public class Photo {

    private String url;

    public String getUrl() {
        return url;
    }
}
