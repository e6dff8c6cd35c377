/*
 * Process-wide data added to every event the processor sends: device, network and location metadata
 * gathered once, the host's custom metadata (a JSON array, an app-session map and a player-session map),
 * and extra custom metadata meant for one event type only.
 */
package com.dz.collector.android.v2;

import com.dz.collector.android.eventtypes.EventType;
import com.dz.collector.android.eventtypes.MetadataType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class CommonData {

    private static final Map<MetadataType, Object> metadata = new ConcurrentHashMap<>();
    private static volatile JSONArray customMetadata;
    private static final Map<String, Object> appSessionCustomMetadata = new ConcurrentHashMap<>();
    private static final Map<String, Object> playerSessionCustomMetadata = new ConcurrentHashMap<>();
    private static volatile EventType mAppropriateEventType;
    private static volatile Map<String, Object> mAppropriateEventMapCustomMetadata;
    private static volatile JSONArray mAppropriateEventJsonArrayCustomMetadata;

    private CommonData() {
    }

    /**
     * A null value is dropped, which keeps any earlier value for the key.
     */
    public static void addMetadata(MetadataType key, Object value) {
        if (value != null) {
            metadata.put(key, value);
        }
    }

    public static Map<MetadataType, Object> getMetadata() {
        return metadata;
    }

    public static void setCustomMetadata(JSONArray jsonArray) {
        customMetadata = jsonArray;
    }

    public static JSONArray getCustomMetadata() {
        return customMetadata;
    }

    /**
     * Replaces the app-session map's entries with the given ones (entries with a null key or value
     * are left out); a null map empties it.
     */
    public static void setAppSessionCustomMetadata(Map<String, Object> map) {
        replace(appSessionCustomMetadata, map);
    }

    public static Map<String, Object> getAppSessionCustomMetadata() {
        return appSessionCustomMetadata;
    }

    public static void setPlayerSessionCustomMetadata(Map<String, Object> map) {
        replace(playerSessionCustomMetadata, map);
    }

    public static Map<String, Object> getPlayerSessionCustomMetadata() {
        return playerSessionCustomMetadata;
    }

    public static void addMetadataForAppropriateEvent(EventType eventType, Map<String, Object> map) {
        mAppropriateEventType = eventType;
        mAppropriateEventMapCustomMetadata = map;
    }

    public static void addMetadataForAppropriateEvent(EventType eventType, JSONArray jsonArray) {
        mAppropriateEventType = eventType;
        mAppropriateEventJsonArrayCustomMetadata = jsonArray;
    }

    public static void clearMetadataForAppropriateEvent() {
        mAppropriateEventType = null;
        mAppropriateEventMapCustomMetadata = null;
        mAppropriateEventJsonArrayCustomMetadata = null;
    }

    public static EventType getmAppropriateEventType() {
        return mAppropriateEventType;
    }

    public static Map<String, Object> getmAppropriateEventMapCustomMetadata() {
        return mAppropriateEventMapCustomMetadata;
    }

    public static JSONArray getmAppropriateEventJsonArrayCustomMetadata() {
        return mAppropriateEventJsonArrayCustomMetadata;
    }

    private static void replace(Map<String, Object> target, Map<String, Object> source) {
        target.clear();
        if (source != null) {
            for (Map.Entry<String, Object> entry : source.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    target.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
