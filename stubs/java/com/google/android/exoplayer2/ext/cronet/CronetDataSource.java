/*
 * Stand-in for ExoPlayer's Cronet extension (extension-cronet is not served for 2.19.1): a working
 * HttpDataSource factory that hands the requests to ExoPlayer's own DefaultHttpDataSource with the
 * same user agent, timeouts and request properties.
 */
package com.google.android.exoplayer2.ext.cronet;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.util.Map;
import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;

public final class CronetDataSource {

    private CronetDataSource() {}

    public static final class Factory implements HttpDataSource.Factory {
        private final DefaultHttpDataSource.Factory delegate = new DefaultHttpDataSource.Factory();

        /**
         * The engine and executor are ignored, so requests go through DefaultHttpDataSource,
         * unlike ExoPlayer's factory, which sends them through the given Cronet engine.
         */
        public Factory(CronetEngine cronetEngine, Executor executor) {}

        public Factory setUserAgent(@Nullable String userAgent) {
            delegate.setUserAgent(userAgent);
            return this;
        }

        public Factory setConnectionTimeoutMs(int connectTimeoutMs) {
            delegate.setConnectTimeoutMs(connectTimeoutMs);
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            delegate.setReadTimeoutMs(readTimeoutMs);
            return this;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            delegate.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }

        @Override
        public HttpDataSource createDataSource() {
            return delegate.createDataSource();
        }
    }
}
