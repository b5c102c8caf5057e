/*
 * Relays the results that FutureTaskRunner passes to onResult on to the owning request's
 * onResponse, handing over the argument array unchanged.
 */
package com.melsalor.weather.request;

import com.melsalor.weather.timedcall.TaskCallback;

/**
 * @ClassName ResponseForwarder
 */
class ResponseForwarder implements TaskCallback {
    final BaseRequest owner;

    ResponseForwarder(BaseRequest owner) {
        this.owner = owner;
    }

    @SafeVarargs
    @Override
    public final void onResult(Object... res) {
        owner.onResponse(res);
    }
}
