/*
 * Stand-in for ExoPlayer's IMA extension (extension-ima is not served for 2.19.1): builds the
 * "ssai" URI that names a server-side (DAI) ad stream, carrying each value set here as a query
 * parameter, so ImaServerSideAdInsertionMediaSource can read the stream request back from it.
 */
package com.google.android.exoplayer2.ext.ima;

import android.net.Uri;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers stream-request values in insertion order and writes each one as a query parameter of an
 * ssai URI.
 */
public final class ImaServerSideAdInsertionUriBuilder {

    static final String SCHEME = "ssai";
    static final String HOST = "dai.google.com";
    static final String CONTENT_URL = "contentUrl";
    static final String AD_TAG_PARAMETER_PREFIX = "adTagParameter.";

    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, String> adTagParameters = new LinkedHashMap<>();

    public ImaServerSideAdInsertionUriBuilder setAdsId(String adsId) { return set("adsId", adsId); }

    public ImaServerSideAdInsertionUriBuilder setApiKey(String apiKey) { return set("apiKey", apiKey); }

    public ImaServerSideAdInsertionUriBuilder setContentUrl(String contentUrl) { return set(CONTENT_URL, contentUrl); }

    public ImaServerSideAdInsertionUriBuilder setStreamActivityMonitorId(String id) { return set("streamActivityMonitorId", id); }

    public ImaServerSideAdInsertionUriBuilder setManifestSuffix(String manifestSuffix) { return set("manifestSuffix", manifestSuffix); }

    public ImaServerSideAdInsertionUriBuilder setAdTagParameters(Map<String, String> adTagParameters) {
        this.adTagParameters.clear();
        this.adTagParameters.putAll(adTagParameters);
        return this;
    }

    public ImaServerSideAdInsertionUriBuilder setLoadVideoTimeoutMs(int loadVideoTimeoutMs) {
        return set("loadVideoTimeoutMs", String.valueOf(loadVideoTimeoutMs));
    }

    public ImaServerSideAdInsertionUriBuilder setFormat(int format) { return set("format", String.valueOf(format)); }

    public ImaServerSideAdInsertionUriBuilder setVideoId(String videoId) { return set("videoId", videoId); }

    public ImaServerSideAdInsertionUriBuilder setContentSourceId(String contentSourceId) { return set("contentSourceId", contentSourceId); }

    public ImaServerSideAdInsertionUriBuilder setAssetKey(String assetKey) { return set("assetKey", assetKey); }

    public ImaServerSideAdInsertionUriBuilder setAuthToken(String authToken) { return set("authToken", authToken); }

    /**
     * Builds with no checks, unlike ExoPlayer, whose build throws IllegalStateException when
     * neither an asset key nor a content source and video id is set, or when no format is set.
     */
    public Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(HOST).path("/");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : adTagParameters.entrySet()) {
            builder.appendQueryParameter(AD_TAG_PARAMETER_PREFIX + entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private ImaServerSideAdInsertionUriBuilder set(String key, String value) {
        values.put(key, value);
        return this;
    }
}
