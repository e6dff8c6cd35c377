/*
 * The device class reported with every event. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum DeviceType {
    MOBILE("mobile"),
    TABLET("tablet");

    private final String value;

    DeviceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
