/*
 * Fetches current conditions for one city under module "r" and merges them into the WeatherInfo
 * cached under slot 0. If a cached entry exists, its fields are overwritten and two flags record
 * whether the warning text and the "nid" value changed. If getCached throws WeatherException, a
 * new WeatherInfo is built instead. Either way the result is cached again under slot 0 and sent to
 * the listener.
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

public class RealtimeRequest extends ActionRequest implements Loadable {

    private ResultCallback listener;

    public RealtimeRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            int code = object.optInt("code");
            if (code == 200) {
                String weather = object.optString("w");
                String temper = object.optString("t");
                String aqi = object.optString("a");
                String pm = object.optString("p");
                String humidity = object.optString("sd");
                String wd = object.optString("wd");
                String ws = object.optString("ws");
                String ps = object.optString("ps");
                String vis = object.optString("vis");
                String limit = object.optString("li");
                String range = object.optString("r");
                // "r" carries two values joined by '_'
                String low = "";
                String high = "";
                // For example, "3_12" gives low "3" and high "12"; without '_' high stays
                // empty.
                if (!TextUtils.isEmpty(range)) {
                    String[] rangeArray = range.split("_");
                    low = rangeArray[0];
                    high = rangeArray.length > 1 ? rangeArray[1] : "";
                }

                // These two use getString and getInt, so a reply without "warn" or "ta" fails as
                // error 10, while every other field falls back to empty or 0.
                String warn = object.getString("warn");
                int airTag = object.getInt("ta");
                int newId = object.optInt("nid");
                WeatherInfo info;
                try {
                    // ShortRealtimeRequest reads and writes the same slot 0 entry, so whichever
                    // reply arrives last sets the fields they share.
                    info = (WeatherInfo) UpdateManager.getInstance().getCached(cityId, 0);
                    info.setAqi(aqi);
                    info.setLimit(limit);
                    info.setPm(pm);
                    info.setPs(ps);
                    info.setLow(low);
                    info.setHigh(high);
                    info.setHumidity(humidity);
                    info.setTemper(temper);
                    info.setVis(vis);
                    info.setWd(wd);
                    info.setWeather(weather);
                    info.setWs(ws);
                    info.setAirTag(airTag);
                    // This module reads its server time from "time" where the others use "t"; the
                    // update time is the local clock in whole seconds.
                    info.setTime(object.optLong("time"));
                    info.setUpdateTime(System.currentTimeMillis() / 1000);
                    // The flag is set only when the new warning is non-empty and differs from the
                    // cached one: cached "A" with new "" gives false, and cached "A" with new "B"
                    // gives true. The comparison must run before setWarn replaces the old value.
                    if (!warn.equals(info.getWarn()) && !TextUtils.isEmpty(warn)) {
                        info.setWarnChanged(true);
                    } else {
                        info.setWarnChanged(false);
                    }
                    info.setWarn(warn);
                    // Compared before setNewId overwrites the old id; a missing "nid" reads as 0
                    // and counts as a change when the cached id was not 0.
                    if (newId != info.getNewId()) {
                        info.setNewIdChanged(true);
                    } else {
                        info.setNewIdChanged(false);
                    }
                    info.setNewId(newId);
                } catch (WeatherException e) {
                    // With nothing cached there is no earlier warning or id to compare, so the two
                    // changed flags are left to the constructor.
                    info = new WeatherInfo(weather, temper, aqi, pm, low, high,
                            humidity, wd, ws, ps, vis, limit, cityId, warn,
                            object.optLong("time"), System.currentTimeMillis() / 1000, airTag, newId);
                }
                // Caching again here also stores the newly built entry.
                UpdateManager.getInstance().cacheValue(cityId, 0, info);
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
        return "r";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        // An empty or null city id sends nothing and never calls the listener.
        if (!TextUtils.isEmpty(cityId)) {
            this.context = context;
            this.cityId = cityId;
            this.listener = listener;
            send();
        }
    }
}
