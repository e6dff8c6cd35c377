/*
 * The data collector address given in the configuration (port and url).
 */
package com.dz.collector.android.model;

public class DataCollector {

    private int port;
    private String url;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
