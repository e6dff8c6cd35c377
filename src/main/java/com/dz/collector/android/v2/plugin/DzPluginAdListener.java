/*
 * An ad plugin's hook into a collector: init hands it the collector its ad events go to.
 */
package com.dz.collector.android.v2.plugin;

import com.dz.collector.android.collector.DZEventCollector;

public interface DzPluginAdListener {
    void init(DZEventCollector collector);
}
