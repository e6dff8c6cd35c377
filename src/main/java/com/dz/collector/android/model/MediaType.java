/*
 * One entry of the configuration's events_v3 list: an event name and the media types ("content",
 * "ad" or "na" for both) it is sent for.
 */
package com.dz.collector.android.model;

import java.util.ArrayList;

public class MediaType {

    private String name;
    private ArrayList<String> media_types = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getMedia_types() {
        return media_types;
    }

    public void setMedia_types(ArrayList<String> media_types) {
        this.media_types = media_types;
    }
}
