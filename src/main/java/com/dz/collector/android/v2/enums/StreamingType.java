/*
 * Whether the content is on demand or live. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum StreamingType {
    VOD("vod"),
    LIVE("live");

    private final String value;

    StreamingType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
