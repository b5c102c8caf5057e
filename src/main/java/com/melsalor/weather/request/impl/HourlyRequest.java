/*
 * Fetches hourly forecasts for one city under module "h". onResponse turns each element of the
 * "list" array into an HourData, stores the list in a ForecastData2 cached under slot 3, and hands
 * that to the listener.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.ForecastData2;
import com.melsalor.weather.model.HourData;
import com.melsalor.weather.request.ActionRequest;
import com.melsalor.weather.request.Loadable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HourlyRequest extends ActionRequest implements Loadable {

    private ResultCallback listener;

    public HourlyRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject obj = new JSONObject((String) objs[0]);
            // getInt throws when "code" is missing, unlike the optInt reads elsewhere, so such a
            // reply ends as error 10 instead of error 0.
            int code = obj.getInt("code");
            if (code == 200) {
                JSONArray array = obj.getJSONArray("list");
                int size = array.length();
                List<HourData> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject hour = (JSONObject) array.get(i);
                    // Each of "ti", "w", "t", "wd" and "ws" is required, so one missing field in
                    // any hour fails the whole reply as error 10. The sixth HourData argument is
                    // always empty.
                    String time = hour.getString("ti");
                    String weather = hour.getString("w");
                    String temper = hour.getString("t");
                    String wd = hour.getString("wd");
                    String ws = hour.getString("ws");
                    list.add(new HourData(time, weather, temper, wd, ws, ""));
                }
                ForecastData2 data = new ForecastData2();
                data.setCityId(cityId);
                data.setHourList(list);
                // getLong also requires "t" to be present.
                data.setTime(obj.getLong("t"));
                UpdateManager.getInstance().cacheValue(cityId, 3, data);
                if (listener != null) {
                    listener.onResult(data);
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
        return "h";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        // There is no empty-city check here, unlike ForecastRequest.
        this.cityId = cityId;
        this.context = context;
        this.listener = listener;
        send();
    }
}
