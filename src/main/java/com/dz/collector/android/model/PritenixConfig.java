/*
 * Where the collector fetches its configuration: the configuration id and the configuration
 * service's base URL.
 */
package com.dz.collector.android.model;

public class PritenixConfig {

    private final String configId;
    private final String configUrl;

    public PritenixConfig(String configId, String configUrl) {
        this.configId = configId;
        this.configUrl = configUrl;
    }

    public String getConfigId() {
        return configId;
    }

    public String getConfigUrl() {
        return configUrl;
    }
}
