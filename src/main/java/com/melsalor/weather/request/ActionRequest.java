/*
 * Base for the weather requests sent to the "action" path: getParams starts a new map holding the
 * app key under "code", and appendParams adds the city id under "cid" and the subclass's module
 * name under "m".
 */
package com.melsalor.weather.request;

import android.content.Context;

import java.util.HashMap;

/**
 * @ClassName ActionRequest
 */
public abstract class ActionRequest extends BaseRequest {

    protected Context context;
    /**
     * Set by each subclass's load before send(), because appendParams reads it while the request
     * is being sent.
     */
    protected String cityId;

    public ActionRequest(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "action";
    }

    public abstract String getModule();

    @Override
    public HashMap getParams() {
        HashMap hashMap = new HashMap();
        // Built fresh on every send, so the app key is fetched again each time.
        hashMap.put("code", getAppKey());
        return hashMap;
    }

    @Override
    public HashMap appendParams(HashMap params) {
        params.put("cid", cityId);
        params.put("m", getModule());
        return params;
    }
}
