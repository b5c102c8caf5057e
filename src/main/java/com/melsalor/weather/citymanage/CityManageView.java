/*
 * Declares the city screen operations: selecting, reloading, renaming and removing cities, and
 * leaving delete mode.
 */
package com.melsalor.weather.citymanage;

public interface CityManageView {

    void selectCity(String cityId);

    void reloadCities();

    void setCityName(String cityName);

    boolean isDeleteMode();

    void exitDeleteMode();

    void removeCity(String cityId);
}
