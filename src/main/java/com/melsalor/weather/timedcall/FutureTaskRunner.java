/*
 * Runs a RequestCallable built from the header, params and url on the shared TaskExecutor. The
 * calling thread then blocks up to the given timeout for its string result, which reaches the
 * callback as a one-element array.
 */
package com.melsalor.weather.timedcall;

import com.melsalor.weather.util.TaskExecutor;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureTaskRunner implements TimedTaskRunner {
    @Override
    public void execute(final Map header, final int timeoutVal, final TimeUnit unit,
        final Map params, final String url, final TaskCallback callback) {
        final FutureTask<String> future = new FutureTask<>(new RequestCallable(header, params, url));
        TaskExecutor.getInstance().submit(future);
        // With a null callback the task is still submitted, but the caller returns at once without
        // waiting.
        if (callback != null) {
            try {
                callback.onResult(new String[]{future.get(timeoutVal, unit)});
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                // Failed or timed-out tasks report code 11
                callback.onResult(new String[]{"{code:11}"});
                e.printStackTrace();
            }
        }
    }
}
