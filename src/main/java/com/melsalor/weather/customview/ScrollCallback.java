package com.melsalor.weather.customview;

/**
 * Reports scroll state, offset and progress fraction, plus visibility changes.
 */
public interface ScrollCallback {

    /**
     * 滚动更改回调
     * @param state 当前状态
     * @param offset 当前滚动偏移量
     * @param fraction 进度百分比
     */
    void onScrollChanged(int state, float offset, float fraction);

    /**
     * 是否可见变化回调
     */
    void onVisibilityChanged(boolean visible);

}
