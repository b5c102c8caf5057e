/*
 * Registers this install with the server on the "user" path, outside the action module scheme.
 * register stores the listener and the app key and calls send, whose appendParams puts "code", "u"
 * and "m"="reg" into the shared map. On success the server's "msg" is saved as the "user_type"
 * preference.
 */
package com.melsalor.weather.request.impl;

import android.content.Context;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.callback.ResultCallback;
import com.melsalor.weather.request.BaseRequest;
import com.melsalor.weather.request.UserScoped;
import com.melsalor.weather.util.PrefsUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName UserRegisterRequest
 */
public class UserRegisterRequest extends BaseRequest implements UserScoped {

    private ResultCallback listener;
    private String username;
    private String code;

    public UserRegisterRequest(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "user";
    }

    @Override
    public void onResponse(Object... objs) {
        try {
            JSONObject obj = new JSONObject((String) objs[0]);
            int code = obj.optInt("code");
            if (code == 200) {
                String msg = obj.optString("msg");
                // Saved before the listener is called, so the preference is already set when
                // onResult runs; the listener receives the number 200, not the message.
                PrefsUtil.putPref(WeatherApp.getInstance().getApplicationContext(), "user_type", msg);
                if (listener != null) {
                    listener.onResult(code);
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
    public void register(ResultCallback listener) {
        this.listener = listener;
        // The app key, which every action request also sends as "code". No user name is kept
        // anywhere, so "u" stays empty and the user registers as a guest.
        this.code = getAppKey();
        send();
    }

    @Override
    public HashMap getParams() {
        // No separate map is built, unlike ActionRequest; every value goes through appendParams.
        return null;
    }

    @Override
    public HashMap appendParams(HashMap params) {
        // Reads the field set in register, so register must run before send for the key to be
        // present.
        params.put("code", code);
        params.put("u", username);
        params.put("m", "reg");
        return params;
    }
}
