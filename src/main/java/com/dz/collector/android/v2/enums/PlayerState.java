/*
 * The player state reported in an event's metrics. Each constant carries the wire string that getValue returns.
 */
package com.dz.collector.android.v2.enums;

public enum PlayerState {
    IDLE("idle"),
    PLAYING("playing"),
    PAUSED("paused"),
    BUFFERING("buffering");

    private final String value;

    PlayerState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
