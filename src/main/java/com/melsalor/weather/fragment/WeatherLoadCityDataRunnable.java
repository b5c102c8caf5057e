package com.melsalor.weather.fragment;

final class WeatherLoadCityDataRunnable implements Runnable {
    private final Object fragment;
    private final Object city;

    private final void invoke() {
        ((WeatherFragment) fragment).loadCityData((String) city);
    }

    /**
     * The city string is captured at construction and cast back to String when run.
     */
    public WeatherLoadCityDataRunnable(Object obj, Object obj2) {
        fragment = obj;
        city = obj2;
    }

    public void run() {
        invoke();
    }
}
