package com.melsalor.weather.callback;

/**
 * Gestures and the menu button of the home screen: long press, button click, swipe left and right.
 */
public interface PageListener {

    void onLongPress();

    void onFabClick();

    void onSwipeLeft();

    void onSwipeRight();
}
