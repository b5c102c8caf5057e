/*
 * Callbacks for showing a message and showing or hiding a progress indicator.
 */
package com.melsalor.weather.view;

public interface AppCallback {

    void showMessage(String message);

    void hideProgress();

    void showProgress();

}
