/*
 * Bundles the current-weather values one city page displays. The class has only getters, so the
 * values cannot change after construction.
 */
package com.melsalor.weather.model;

/**
 * Current weather of a city as the single-city page shows it.
 */
public class ForecastInfo {

    private String weatherCode;
    private String temp;
    private String aqi;
    private String rain;
    private String primaryIconUrl;
    private String secondaryIconUrl;

    /**
     * Takes the values in display order. Every field is text and is stored as given, null
     * included, with no parsing.
     */
    public ForecastInfo(String weatherCode, String temp, String aqi, String rain,
                        String primaryIconUrl, String secondaryIconUrl) {
        this.weatherCode = weatherCode;
        this.temp = temp;
        this.aqi = aqi;
        this.rain = rain;
        this.primaryIconUrl = primaryIconUrl;
        this.secondaryIconUrl = secondaryIconUrl;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getTemp() {
        return temp;
    }

    public String getAqi() {
        return aqi;
    }

    public String getRain() {
        return rain;
    }

    public String getPrimaryIconUrl() {
        return primaryIconUrl;
    }

    public String getSecondaryIconUrl() {
        return secondaryIconUrl;
    }
}
