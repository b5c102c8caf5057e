package com.melsalor.weather.view;

/**
 * The way a SliderListView row slides out.
 */
final class SlideDirection {

    static final int RIGHT = 0;
    static final int LEFT = 1;

    private SlideDirection() {
    }
}
