/*
 * A custom event posted by the host: its type (sent with the "custom_" prefix) and its custom
 * metadata, an array of JSON objects merged into the event's custom section.
 */
package com.dz.collector.android.model;

import org.json.JSONArray;

public class Event {

    private final String type;
    private final JSONArray customMetadata;

    public Event(String type, JSONArray customMetadata) {
        this.type = type;
        this.customMetadata = customMetadata;
    }

    public String getType() {
        return type;
    }

    public JSONArray getCustomMetadata() {
        return customMetadata;
    }

    @Override
    public String toString() {
        return "Event{type=" + type + ", customMetadata=" + customMetadata + "}";
    }
}
