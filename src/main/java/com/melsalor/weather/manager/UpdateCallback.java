/*
 * Adapts UpdateListener events to a ResultCallback: errors pass their code and message straight
 * on, and a successful update is answered by reading the stored result back from the manager's
 * memory cache by city and type.
 */
package com.melsalor.weather.manager;

import com.melsalor.weather.action.update.UpdateListener;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.exception.WeatherException;

/**
 * 更新回调
 */
class UpdateCallback implements UpdateListener {
    private ResultCallback listener;
    final UpdateManager manager;

    UpdateCallback(UpdateManager manager, ResultCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onUpdateError(String city, int type, int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onUpdateDone(String city, int type, boolean success, int code) {
        Object data;
        try {
            // A failed update, a null listener, or a success that left nothing cached produces no
            // onResult call.
            if (success && listener != null) {
                data = manager.getCached(city, type);
                listener.onResult(data);
            }
        } catch (WeatherException e) {
            // 缓存中没有数据时不回调
        }
    }
}
