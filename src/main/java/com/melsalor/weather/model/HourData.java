/*
 * Holds one hour of an hourly forecast as text values, which ForecastData2 keeps in its hours
 * list. It can be filled by the setters after the empty constructor, or all at once by the
 * six-argument one.
 */
package com.melsalor.weather.model;

/**
 * Forecast of one hour.
 */
public class HourData {

    private String time;
    private String weather;
    private String temp;
    private String wind;
    private String windSpeed;
    private String sd;

    public HourData() {
    }

    /**
     * The wd and ws arguments go into wind and windSpeed, while sd is stored under its own name.
     */
    public HourData(String time, String weather, String temp, String wd, String ws, String sd) {
        this.time = time;
        this.weather = weather;
        this.temp = temp;
        this.wind = wd;
        this.windSpeed = ws;
        this.sd = sd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeather() {
        return weather;
    }

    /**
     * getWeather, getCode and getIconCode all return the one weather field.
     */
    public String getCode() {
        return weather;
    }

    public String getIconCode() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWind() {
        return wind;
    }

    public String getWindDirection() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * getWindPower is a second name for getWindSpeed.
     */
    public String getWindPower() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }
}
