/*
 * The direction of an adaptive bitrate switch in a rendition change. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum AbsShift {
    UP("up"),
    DOWN("down");

    private final String value;

    AbsShift(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
