/*
 * Fetches a multi-day forecast for one city under module "f". onResponse reads parallel JSON
 * arrays, one entry per day, into lists, splits each day and night weather string into two lists,
 * and wraps everything in a ForecastData that is cached under slot 2 and handed to the listener.
 * Unlike the other loaders it catches any Exception, so wrong element types or short arrays also
 * end as error 10.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.manager.UpdateManager;
import com.melsalor.weather.model.DailySunInfo;
import com.melsalor.weather.model.ForecastData;
import com.melsalor.weather.request.ActionRequest;
import com.melsalor.weather.request.Loadable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForecastRequest extends ActionRequest implements Loadable {

    private ResultCallback listener;

    public ForecastRequest(Context context) {
        super(context);
    }

    @SafeVarargs
    @Override
    public final void onResponse(Object... objs) {
        try {
            JSONObject object = new JSONObject((String) objs[0]);
            int code = object.optInt("code");
            if (code == 200) {

                List<String> dwList = new ArrayList<>();
                List<String> nwList = new ArrayList<>();
                List<String> dwiList = new ArrayList<>();
                List<String> nwiList = new ArrayList<>();
                List<String> wdList = new ArrayList<>();
                List<String> nwdList = new ArrayList<>();
                List<String> tmaxList = new ArrayList<>();
                List<String> tminList = new ArrayList<>();
                List<DailySunInfo> sunList = new ArrayList<>();
                List<String> dList = new ArrayList<>();
                List<String> hList = new ArrayList<>();


                // getJSONArray throws when a key is missing or is not an array, and the catch
                // turns that into error 10.
                JSONArray dwArray = object.getJSONArray("dWL");
                JSONArray nwArray = object.getJSONArray("nWL");
                JSONArray dwiArray = object.getJSONArray("dW");
                JSONArray nwiArray = object.getJSONArray("nW");
                JSONArray tmaxArray = object.getJSONArray("ht");
                JSONArray tminArray = object.getJSONArray("lt");
                JSONArray sunArray = object.getJSONArray("info");
                JSONArray dArray = object.getJSONArray("d");
                JSONArray hArray = object.getJSONArray("h");

                // The day count comes from "dWL" alone. Every other array is read at the same
                // indices, so a shorter one throws out of range and the whole reply fails as error
                // 10.
                int size = dwArray.length();

                for (int i = 0; i < size; i++) {
                    // Each entry is cast to String, so a numeric element throws a
                    // ClassCastException, which the catch below also handles.
                    dwList.add((String) dwArray.get(i));
                    nwList.add((String) nwArray.get(i));
                    tmaxList.add((String) tmaxArray.get(i));
                    tminList.add((String) tminArray.get(i));
                    dList.add((String) dArray.get(i));
                    hList.add((String) hArray.get(i));

                    // Sun info is one object per day; fields missing inside it become empty
                    // strings.
                    JSONObject infoObj = (JSONObject) sunArray.get(i);

                    DailySunInfo sunInfo = new DailySunInfo();
                    sunInfo.setAqi(infoObj.optString("aqi"));
                    sunInfo.setSunrise(infoObj.optString("sunrise"));
                    sunInfo.setSunset(infoObj.optString("sunset"));
                    sunList.add(sunInfo);

                    String dayWeatherInfo = (String) dwiArray.get(i);
                    String nightWeatherInfo = (String) nwiArray.get(i);

                    // Entries longer than two characters hold two parts joined by '_', so "12_3"
                    // puts "12" in dwiList and "3" in wdList. Shorter entries add empty strings to
                    // both lists, which keeps every list the same length. A long entry without '_'
                    // fails at index 1 and ends as error 10.
                    if (dayWeatherInfo.length() > 2) {
                        String[] dStr = dayWeatherInfo.split("_");
                        dwiList.add(dStr[0]);
                        wdList.add(dStr[1]);
                    } else {
                        dwiList.add("");
                        wdList.add("");
                    }

                    // Night entries follow the same rule and fill nwiList and nwdList.
                    if (nightWeatherInfo.length() > 2) {
                        String[] nStr = nightWeatherInfo.split("_");
                        nwiList.add(nStr[0]);
                        nwdList.add(nStr[1]);
                    } else {
                        nwiList.add("");
                        nwdList.add("");
                    }
                }

                ForecastData data = new ForecastData();
                data.setCityId(cityId);
                data.setTmaxList(tmaxList);
                data.setDwList(dwList);
                data.setDwiList(dwiList);
                data.setWdList(wdList);
                data.setSunList(sunList);
                data.setTminList(tminList);
                data.setNwList(nwList);
                data.setNwiList(nwiList);
                data.setNwdList(nwdList);
                data.setDList(dList);
                data.setHList(hList);
                // A missing "t" gives 0.
                data.setTime(object.optLong("t"));

                UpdateManager.getInstance().cacheValue(cityId, 2, data);
                if (listener != null) {
                    listener.onResult(data);
                }
            } else if (listener != null) {
                listener.onError(code, "");
            }
        } catch (Exception e) {
            // Any failure, including casts and indexing, reaches the listener as error 10, and
            // nothing is cached in that case.
            if (listener != null) listener.onError(10, "");
        }
    }

    @Override
    public String getModule() {
        return "f";
    }

    @Override
    public void load(Context context, String cityId, ResultCallback listener) {
        // An empty or null city id sends nothing and never calls the listener.
        if (!TextUtils.isEmpty(cityId)) {
            this.cityId = cityId;
            this.context = context;
            this.listener = listener;
            send();
        }
    }
}
