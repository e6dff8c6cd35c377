/*
 * The screen orientation reported with an event. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum DeviceOrientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private final String value;

    DeviceOrientation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
