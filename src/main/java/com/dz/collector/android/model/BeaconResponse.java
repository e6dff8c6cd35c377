/*
 * The collector configuration fetched for a configuration id (HttpConverterFactory fills it): the ids
 * and connector list copied onto each event, the broker URL (a JSON string whose url member is where
 * beacons go), the data collector address, the event configuration and the media types each event is
 * sent for.
 */
package com.dz.collector.android.model;

import java.util.ArrayList;

public class BeaconResponse {

    private String configurationId;
    private ArrayList<MediaType> mediaTypeList;
    private String connectorList;
    private String brokerUrl;
    private String customerCode;
    private DataCollector dataCollector;
    private Events events;

    public String getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(String configurationId) {
        this.configurationId = configurationId;
    }

    public ArrayList<MediaType> getMediaTypeList() {
        return mediaTypeList;
    }

    public void setMediaTypeList(ArrayList<MediaType> mediaTypeList) {
        this.mediaTypeList = mediaTypeList;
    }

    public String getConnectorList() {
        return connectorList;
    }

    public void setConnectorList(String connectorList) {
        this.connectorList = connectorList;
    }

    public String getBrokerUrl() {
        return brokerUrl;
    }

    public void setBrokerUrl(String brokerUrl) {
        this.brokerUrl = brokerUrl;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public DataCollector getDataCollector() {
        return dataCollector;
    }

    public void setDataCollector(DataCollector dataCollector) {
        this.dataCollector = dataCollector;
    }

    public Events getEvents() {
        return events;
    }

    public void setEvents(Events events) {
        this.events = events;
    }
}
