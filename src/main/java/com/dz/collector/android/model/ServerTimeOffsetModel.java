/*
 * The beacon server's clock, read by Gson from its time service, from which DZBeaconConnector
 * works out the offset of the device clock.
 */
package com.dz.collector.android.model;

public class ServerTimeOffsetModel {

    private Long epochMillis;

    public Long getEpochMillis() {
        return epochMillis;
    }
}
