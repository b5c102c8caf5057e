package com.melsalor.weather.model;

import java.util.List;

/**
 * Daily forecast of a city as the single-city page shows it. An empty weather code is replaced
 * by the fallback code of the same day.
 */
public class ForecastInfo2 {

    private List<String> weatherCodes;
    private List<String> fallbackWeatherCodes;
    private List<String> highTemps;
    private List<String> lowTemps;

    public ForecastInfo2(List<String> weatherCodes, List<String> fallbackWeatherCodes,
                         List<String> highTemps, List<String> lowTemps) {
        this.weatherCodes = weatherCodes;
        this.fallbackWeatherCodes = fallbackWeatherCodes;
        this.highTemps = highTemps;
        this.lowTemps = lowTemps;
    }

    public List<String> getWeatherCodes() {
        return weatherCodes;
    }

    public List<String> getFallbackWeatherCodes() {
        return fallbackWeatherCodes;
    }

    public List<String> getHighTemps() {
        return highTemps;
    }

    public List<String> getLowTemps() {
        return lowTemps;
    }
}
