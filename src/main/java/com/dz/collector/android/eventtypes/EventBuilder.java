/*
 * Creates the EventMessage of one event: its type string and the time it was built, and for player
 * events the playhead position (seconds) at that moment.
 */
package com.dz.collector.android.eventtypes;

import com.dz.collector.android.v2.EventMessage;

public final class EventBuilder {

    private EventBuilder() {
    }

    public static EventMessage build(String type) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.getEventV2().setType(type);
        eventMessage.getEventV2().setTimestamp(System.currentTimeMillis());
        return eventMessage;
    }

    public static EventMessage build(EventType type, float playheadPosition) {
        EventMessage eventMessage = build(type.getValue());
        eventMessage.addMetrics(FluxDataType.PLAY_HEAD_POSITION, playheadPosition);
        return eventMessage;
    }
}
