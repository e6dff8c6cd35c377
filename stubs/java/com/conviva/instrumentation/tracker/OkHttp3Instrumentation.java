/*
 * Stand-in (not served by any registry) for Conviva's OkHttp tracker. instrumentOkHttpClient hands back the
 * caller's client with one more interceptor, which reports each call (method, URL, status, duration) to
 * Conviva's SDK as a network request app event; the call itself goes through unchanged.
 */
package com.conviva.instrumentation.tracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {
    }

    public static OkHttpClient instrumentOkHttpClient(OkHttpClient client) {
        AppEventReporter.start();
        return client.newBuilder().addInterceptor(new ReportingInterceptor()).build();
    }

    private static final class ReportingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.currentTimeMillis();
            try {
                Response response = chain.proceed(request);
                report(request, response.code(), null, start);
                return response;
            } catch (IOException e) {
                report(request, -1, e, start);
                throw e;
            }
        }

        private static void report(Request request, int status, IOException error, long start) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("url", request.url().toString());
            attributes.put("method", request.method());
            attributes.put("responseStatusCode", status);
            attributes.put("duration", System.currentTimeMillis() - start);
            if (error != null) {
                attributes.put("error", String.valueOf(error.getMessage()));
            }
            AppEventReporter.report(AppEventReporter.EVENT_NETWORK_REQUEST, attributes);
        }
    }
}
