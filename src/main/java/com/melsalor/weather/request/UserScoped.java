package com.melsalor.weather.request;

import com.melsalor.weather.callback.ResultCallback;

/**
 * @ClassName UserScoped
 */
public interface UserScoped {

    /**
     * Sends the registration; the listener may be null.
     */
    void register(ResultCallback listener);
}
