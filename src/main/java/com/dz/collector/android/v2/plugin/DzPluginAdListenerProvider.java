/*
 * Finds the ad plugin present in the app, if any: the first DzPluginAdListener registered as a
 * service (META-INF/services). adListener() gives a new listener from it, or null without a plugin.
 */
package com.dz.collector.android.v2.plugin;

import java.util.Iterator;
import java.util.ServiceLoader;

public final class DzPluginAdListenerProvider {

    private static final DzPluginAdListenerProvider INSTANCE = new DzPluginAdListenerProvider();

    private DzPluginAdListenerProvider() {
    }

    public static DzPluginAdListenerProvider getInstance() {
        return INSTANCE;
    }

    public DzPluginAdListener adListener() {
        Iterator<DzPluginAdListener> plugins = ServiceLoader.load(DzPluginAdListener.class).iterator();
        return plugins.hasNext() ? plugins.next() : null;
    }
}
