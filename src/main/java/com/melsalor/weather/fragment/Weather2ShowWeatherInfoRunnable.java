package com.melsalor.weather.fragment;

import com.melsalor.weather.model.WeatherInfo;

final class Weather2ShowWeatherInfoRunnable implements Runnable {
    private final Object fragment;
    private final Object info;

    private final void invoke() {
        ((Weather2Fragment) fragment).showWeatherInfo((WeatherInfo) info);
    }

    /**
     * The WeatherInfo reference is shared, so changes made to it before run are shown.
     */
    public Weather2ShowWeatherInfoRunnable(Object obj, Object obj2) {
        fragment = obj;
        info = obj2;
    }

    public void run() {
        invoke();
    }
}
