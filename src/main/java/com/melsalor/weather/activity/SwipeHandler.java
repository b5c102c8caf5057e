/*
 * Lets a screen report through isSwipeEnabled whether swipe gestures should apply to it.
 */
package com.melsalor.weather.activity;

public interface SwipeHandler {
    boolean isSwipeEnabled();
}
