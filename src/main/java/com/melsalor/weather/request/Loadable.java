/*
 * Contract for requests that fetch data for one city and report the result to a ResultCallback.
 */
package com.melsalor.weather.request;

import android.content.Context;

import com.melsalor.weather.callback.ResultCallback;

/**
 * @ClassName Loadable
 */
public interface Loadable {

    void load(Context context, String cityId, ResultCallback listener);
}
