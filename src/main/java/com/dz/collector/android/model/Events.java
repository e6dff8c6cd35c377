/*
 * Holds one collector configuration: a list of event types, two lists of type names and an
 * interval. Each setter replaces the stored reference and returns the value it was given.
 */
package com.dz.collector.android.model;

import com.dz.collector.android.eventtypes.EventType;

import java.util.concurrent.CopyOnWriteArrayList;

public class Events {

    /**
     * Starts empty, not null. Getters return this live list, so edits by any caller are seen by
     * all holders.
     */
    private CopyOnWriteArrayList<EventType> types = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<String> metdataTypes  = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<String> fluxDataTypes = new CopyOnWriteArrayList<>();

    /**
     * Null until setInterval is called, because no default is assigned.
     */
    private Integer interval;

    public CopyOnWriteArrayList<EventType> getTypes() {
        return types;
    }

    public CopyOnWriteArrayList<EventType> setTypes(CopyOnWriteArrayList<EventType> types) {
        this.types = types;
        return types;
    }

    public CopyOnWriteArrayList<String> getMetdataTypes() {
        return metdataTypes;
    }

    public CopyOnWriteArrayList<String> setMetdataTypes(CopyOnWriteArrayList<String> metdataTypes) {
        this.metdataTypes = metdataTypes;
        return metdataTypes;
    }

    public CopyOnWriteArrayList<String> getFluxDataTypes() {
        return fluxDataTypes;
    }

    public CopyOnWriteArrayList<String> setFluxDataTypes(CopyOnWriteArrayList<String> fluxDataTypes) {
        this.fluxDataTypes = fluxDataTypes;
        return fluxDataTypes;
    }

    public Integer getInterval() {
        return interval;
    }

    public Integer setInterval(Integer interval) {
        this.interval = interval;
        return interval;
    }
}
