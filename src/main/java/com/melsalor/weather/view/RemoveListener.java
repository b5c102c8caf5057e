package com.melsalor.weather.view;

/**
 * Told by SliderListView which row has slid out.
 */
public interface RemoveListener {

    void onRemove(int position);
}
