/*
 * Contract for running a request and reporting its result through TaskCallback within a timeout.
 */
package com.melsalor.weather.timedcall;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface TimedTaskRunner {
    void execute(Map header, int timeout, TimeUnit unit, Map params, String url,
        TaskCallback callback);
}
