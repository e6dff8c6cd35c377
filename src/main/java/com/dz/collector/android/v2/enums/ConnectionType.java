/*
 * The kind of network the device is on. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum ConnectionType {
    WIFI("wifi"),
    MOBILE("mobile");

    private final String value;

    ConnectionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
