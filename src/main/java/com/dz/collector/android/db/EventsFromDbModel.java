/*
 * One stored row of sending_events: the event's JSON and its row id.
 */
package com.dz.collector.android.db;

public class EventsFromDbModel {

    private final String event;
    private final Integer id;

    public EventsFromDbModel(String event, int id) {
        this.event = event;
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public Integer getId() {
        return id;
    }
}
