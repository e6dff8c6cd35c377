/*
 * Models one event for Gson JSON serialization, with a type, timestamp and two string-keyed maps;
 * Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.dz.collector.android.v2;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;

@Data
public class EventV2 {
    @SerializedName("type")
    private String type;

    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * Both maps start empty rather than null, and ConcurrentHashMap rejects null keys or values.
     */
    @SerializedName("metrics")
    private ConcurrentHashMap<String, Object> metrics = new ConcurrentHashMap<>();

    @SerializedName("attributes")
    private ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();
}
