/*
 * Callback interface with two no-argument hooks, onOpen and onClose.
 */
package com.melsalor.weather.customview;

public interface LifecycleCallback {

    void onOpen();

    void onClose();

}
