/*
 * Whether an event belongs to the content or to an ad. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum VideoType {
    CONTENT("content"),
    AD("ad");

    private final String value;

    VideoType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
