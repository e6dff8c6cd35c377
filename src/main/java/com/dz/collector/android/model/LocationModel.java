/*
 * The IP lookup's answer, read by Gson: the client address, position, network owner, time zone
 * and place.
 */
package com.dz.collector.android.model;

/**
 * Gson sets these fields directly by matching the answer's member names to the field names, so
 * renaming a field stops it being filled; there are no setters.
 */
public class LocationModel {

    private String query;
    /**
     * A member missing from the answer leaves its field at the Java default: 0.0 or 0 for the
     * numbers, null for the strings.
     */
    private double lat;
    private double lon;
    private String as;
    private String org;
    private String isp;
    private String timezone;
    private int offset;
    private String city;
    private String countryCode;
    private String region;
    private String regionName;
    private String country;
    private String zip;

    /**
     * Each getter returns the field as Gson left it, with no fallback.
     */
    public String getQuery() {
        return query;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAs() {
        return as;
    }

    public String getOrg() {
        return org;
    }

    public String getIsp() {
        return isp;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getOffset() {
        return offset;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCountry() {
        return country;
    }

    public String getZip() {
        return zip;
    }
}
