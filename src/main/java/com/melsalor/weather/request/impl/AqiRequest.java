/*
 * Fetches air-quality data for one city under module "aqi". load stores the city, context and
 * listener and calls send. onResponse parses the JSON reply into an AqiData, caches it under slot
 * 1 for the city, and passes it to the listener.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.AqiData;
import com.melsalor.weather.request.ActionRequest;
import com.melsalor.weather.request.Loadable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName AqiRequest
 */
public class AqiRequest extends ActionRequest implements Loadable {

    private ResultCallback listener;

    public AqiRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            // A missing "code" reads as 0, so it goes to onError(0, "") rather than to the
            // parse-failure branch.
            int code = object.optInt("code");
            if (code == 200) {
                // Pollutant fields missing from the reply become empty strings, and a missing "t"
                // becomes 0.
                String aqi = object.optString("aqi");
                String pm25 = object.optString("pm25");
                String pm10 = object.optString("pm10");
                String no2 = object.optString("no2");
                String so2 = object.optString("so2");
                String o3 = object.optString("o3");
                String co = object.optString("co");
                long time = object.optLong("t");
                AqiData data = new AqiData(cityId, aqi, pm25, pm10, no2, so2, o3, co, time);
                // Cached before the listener runs, so a listener that reads the cache sees the new
                // value.
                UpdateManager.getInstance().cacheValue(cityId, 1, data);
                if (listener != null) {
                    listener.onResult(data);
                }
            } else if (listener != null) {
                listener.onError(code, "");
            }
        } catch (JSONException e) {
            // Text that is not valid JSON is reported as error 10; the listener may be null, so
            // every callback is guarded.
            if (listener != null) listener.onError(10, "");
            e.printStackTrace();
        }
    }

    @Override
    public String getModule() {
        return "aqi";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        this.cityId = cityId;
        this.context = context;
        this.listener = listener;
        send();
    }
}
