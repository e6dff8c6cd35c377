/*
 * Bandwidth class of the device's downloads, from the measured kbit/s.
 */
package com.dz.collector.android.connectionmanager;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
