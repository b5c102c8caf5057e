/*
 * Callbacks for a stepwise city list: name lookup, step display and paging.
 */
package com.melsalor.weather.view;

import java.util.List;

public interface CityListCallback {

    String getCityName();

    void showStep(int step);

    void setStepIndex(int index);

    void showPage(List items, int stepIndex);

}
