/*
 * Carries three text values for one forecast day, with no conversion or checks. ForecastData keeps
 * these in its sunInfos list, one entry a day.
 */
package com.melsalor.weather.model;

/**
 * AQI, sunrise and sunset of one forecast day.
 */
public class DailySunInfo {

    private String aqi;
    private String sunrise;
    private String sunset;

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
