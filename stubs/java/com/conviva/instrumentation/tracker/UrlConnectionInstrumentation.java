/*
 * Stand-in (not served by any registry) for Conviva's URLConnection tracker. openStream opens the URL as
 * URL.openStream would and reports the request (URL, status, duration) to Conviva's SDK as a network
 * request app event before handing the stream to the caller.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public final class UrlConnectionInstrumentation {
    private UrlConnectionInstrumentation() {
    }

    public static InputStream openStream(URL url) throws IOException {
        long start = System.currentTimeMillis();
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("url", url.toString());
        attributes.put("method", "GET");
        try {
            URLConnection connection = url.openConnection();
            InputStream stream = connection.getInputStream();
            if (connection instanceof HttpURLConnection) {
                attributes.put("responseStatusCode", ((HttpURLConnection) connection).getResponseCode());
            }
            attributes.put("duration", System.currentTimeMillis() - start);
            AppEventReporter.report(AppEventReporter.EVENT_NETWORK_REQUEST, attributes);
            return stream;
        } catch (IOException e) {
            attributes.put("responseStatusCode", -1);
            attributes.put("duration", System.currentTimeMillis() - start);
            attributes.put("error", String.valueOf(e.getMessage()));
            AppEventReporter.report(AppEventReporter.EVENT_NETWORK_REQUEST, attributes);
            throw e;
        }
    }
}
