/*
 * Performs one blocking form POST and returns the response body as a UTF-8 string, suited to
 * running on an executor as a Callable. call opens the connection, sets the timeouts and headers,
 * writes the encoded form, checks the status and then reads the body. The finally block
 * disconnects on every path, including thrown exceptions.
 */
package com.melsalor.weather.timedcall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * One HTTP call: POSTs the params as a form to the url with the header map as request headers and
 * returns the body. Null maps and null values are skipped; a failed call throws.
 */
public class RequestCallable implements Callable<String> {
    private final Map header;
    private final Map params;
    private final String url;

    public RequestCallable(Map header, Map params, String url) {
        this.header = header;
        this.params = params;
        this.url = url;
    }

    @Override
    public String call() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each timeout is 6000 ms, so a stalled connect or read fails with an exception after
            // six seconds instead of blocking the calling thread.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Set before the header map is applied, so a Content-Type entry in the map replaces
            // this value.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (header != null) {
                for (Object key : header.keySet()) {
                    Object value = header.get(key);
                    if (key != null && value != null) {
                        conn.setRequestProperty(key.toString(), value.toString());
                    }
                }
            }
            StringBuilder form = new StringBuilder();
            if (params != null) {
                for (Object key : params.keySet()) {
                    Object value = params.get(key);
                    if (key != null && value != null) {
                        // Pairs are joined by & with key and value URL-encoded, in the map's
                        // iteration order, so city "a b" and id 3 yield city=a+b&id=3.
                        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key.toString(), "UTF-8"))
                                .append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
                    }
                }
            }
            try (OutputStream os = conn.getOutputStream()) {
                os.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200, including other 2xx codes, becomes an IOException
            // carrying the code and the url.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return new String(body.toByteArray(), "UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
