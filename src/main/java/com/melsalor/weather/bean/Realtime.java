/*
 * Holds three strings for one realtime reading. Only the constructor sets them and the getters
 * read them back; nothing here parses or checks them.
 */
package com.melsalor.weather.bean;

/**
 * Realtime weather as the widget services show it.
 */
public class Realtime {

    private String weather;
    private String time;
    private String temp;

    public Realtime(String weather, String time, String temp) {
        this.weather = weather;
        this.time = time;
        this.temp = temp;
    }

    public String getWeather() {
        return weather;
    }

    public String getTime() {
        return time;
    }

    public String getTemp() {
        return temp;
    }
}
