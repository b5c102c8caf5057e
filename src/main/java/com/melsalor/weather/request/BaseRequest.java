/*
 * Common send path for every request: send() builds two parameter maps, one new from getParams and
 * one made by filling the shared params field through appendParams. It hands both, with a
 * six-second timeout, the URL and a ResponseForwarder, to FutureTaskRunner, whose results come
 * back through onResponse.
 */
package com.melsalor.weather.request;

import android.content.Context;

import com.melsalor.weather.app.WeatherApp;
import com.melsalor.weather.lib.Zues;
import com.melsalor.weather.timedcall.FutureTaskRunner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName BaseRequest
 */
public abstract class BaseRequest {

    /**
     * Reused on every send(), so values from an earlier call stay unless appendParams writes the
     * same keys again.
     */
    private HashMap params = new HashMap();

    public BaseRequest(Context context) {

    }

    private int getTimeout() {
        return 6;
    }

    private TimeUnit getTimeUnit() {
        return TimeUnit.SECONDS;
    }

    public abstract String getPath();

    public abstract void onResponse(Object... objs);

    public abstract HashMap getParams();

    public abstract HashMap appendParams(HashMap param);

    protected void send() {
        // The URL is the weather.server.url system property, or a built-in default, with getPath()
        // appended.
        new FutureTaskRunner().execute(getParams(), getTimeout(),
                getTimeUnit(), appendParams(params), System.getProperty("weather.server.url", "https://api.weatherservice.example/weather/v1/") + getPath(),
                new ResponseForwarder(this));
    }

    protected String getAppKey() {
        Context context = WeatherApp.getInstance().getApplicationContext();
        // Uses the application context rather than the constructor's argument, which the
        // constructor ignores.
        return Zues.hades(context, "y4yhl9t");
    }
}
