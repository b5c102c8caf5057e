/*
 * Callbacks SearchCityFragment implements and hands to CitySearchPresenter: list display per area
 * level, title, loading, message and error display, closing the dialog, and opening a fragment by
 * name.
 */
package com.melsalor.weather.view;

import java.util.List;

public interface CityListView {

    void showDistricts(List list);

    void showProvinces(List list);

    void showCities(List list);

    void setTitleText(String text);

    void showLoading();

    void showToast(String message);

    void dismissDialog();

    void openFragment(String fragmentName);

    void showError(String message);

    void hideLoading();
}
