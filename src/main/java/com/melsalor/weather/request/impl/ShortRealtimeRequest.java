/*
 * Fetches a reduced set of current conditions under module "sr" and applies them to the same slot
 * 0 WeatherInfo that RealtimeRequest fills. Only weather, temperature, aqi, humidity, warning and
 * "nid" are touched, so other cached fields keep the values from the last full update.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.exception.WeatherException;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.WeatherInfo;
import com.melsalor.weather.request.ActionRequest;
import com.melsalor.weather.request.Loadable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName ShortRealtimeRequest
 */
public class ShortRealtimeRequest extends ActionRequest implements Loadable {

    private ResultCallback listener;

    public ShortRealtimeRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            int code = object.optInt("code");
            if (code == 200) {
                // Every field here is read with opt methods, so missing keys give empty strings or
                // 0 instead of failing.
                String weather = object.optString("w");
                String temper = object.optString("t");
                String aqi = object.optString("a");
                String humidity = object.optString("sd");
                String warn = object.optString("warn");
                int newId = object.optInt("nid");

                WeatherInfo info;
                try {
                    // The found entry is changed through setters and is not passed to cacheValue
                    // again; only a newly built one is cached below.
                    info = (WeatherInfo) UpdateManager.getInstance().getCached(cityId, 0);
                    info.setWeather(weather);
                    info.setTemper(temper);
                    info.setAqi(aqi);
                    info.setHumidity(humidity);
                    info.setUpdateTime(System.currentTimeMillis() / 1000);
                    // Same change rules as RealtimeRequest: the warning flag needs a non-empty,
                    // different text and the id flag needs any different value, and both are
                    // checked before the old values are replaced.
                    if (!warn.equals(info.getWarn()) && !TextUtils.isEmpty(warn)) {
                        info.setWarnChanged(true);
                    } else {
                        info.setWarnChanged(false);
                    }
                    info.setWarn(warn);
                    if (newId != info.getNewId()) {
                        info.setNewIdChanged(true);
                    } else {
                        info.setNewIdChanged(false);
                    }
                    info.setNewId(newId);
                } catch (WeatherException e) {
                    // This shorter constructor receives no low, high, wind or server-time values.
                    info = new WeatherInfo(weather, temper, aqi, humidity, warn, cityId,
                            System.currentTimeMillis() / 1000, newId);
                    UpdateManager.getInstance().cacheValue(cityId, 0, info);
                }

                if (listener != null) {
                    listener.onResult(info);
                }
            } else if (listener != null) {
                listener.onError(code, "");
            }

        } catch (JSONException e) {
            if (listener != null) listener.onError(10, "");
            e.printStackTrace();
        }
    }

    @Override
    public String getModule() {
        return "sr";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        // Sends even for an empty city id.
        this.context = context;
        this.cityId = cityId;
        this.listener = listener;
        send();
    }
}
