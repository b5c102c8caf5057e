package com.melsalor.weather.listener;

/**
 * Callbacks of the city pager (ShowCityFragment) for its pages, adapter and drag helper.
 */
public interface CityPageListener {

    void onFabClicked();

    void refreshBackground();

    void removeCity(String cityId);

    void onPageSelected(int position);

    void showError(String message);

    void refreshCurrentCity();
}
