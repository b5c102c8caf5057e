/*
 * Fetches weather warnings for one city under module "w". Each element of the "list" array becomes
 * a WarnItem, and the items go into a CityWarn with the city id and server time. That CityWarn is
 * cached under slot 4 and passed to the listener.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.CityWarn;
import com.melsalor.weather.model.WarnItem;
import com.melsalor.weather.request.ActionRequest;
import com.melsalor.weather.request.Loadable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarningRequest extends ActionRequest implements Loadable {
    private ResultCallback listener;

    public WarningRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            int code = object.optInt("code");
            if (code == 200) {
                // The array itself is required, so a reply without "list" fails as error 10. An
                // empty array yields a CityWarn with no items, and that is still cached.
                JSONArray array = object.getJSONArray("list");
                int size = array.length();
                List<WarnItem> warnItems = new ArrayList<>();
                for (int k = 0; k < size; k++) {
                    JSONObject obj = (JSONObject) array.get(k);
                    // Missing fields inside an item fall back to 0 or empty strings rather than
                    // failing.
                    int warnType = obj.optInt("warnType");
                    int warnLevel = obj.optInt("warnLevel");
                    String time = obj.optString("time");
                    String msg = obj.optString("warnMsg");
                    warnItems.add(new WarnItem(warnType, warnLevel, time, msg));
                }
                CityWarn warn = new CityWarn();
                warn.setWarnList(warnItems);
                warn.setCityId(cityId);
                warn.setTime(object.optLong("t"));
                UpdateManager.getInstance().cacheValue(cityId, 4, warn);
                if (listener != null) {
                    listener.onResult(warn);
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
        return "w";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        // There is no empty-city check, so the request is sent for any city id.
        this.cityId = cityId;
        this.listener = listener;
        this.context = context;
        send();
    }
}
