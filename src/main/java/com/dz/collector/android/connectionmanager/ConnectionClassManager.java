/*
 * Keeps a moving average of the download bandwidth that DeviceBandwidthSampler measures, and tells
 * the registered listeners when its ConnectionQuality class changes.
 */
package com.dz.collector.android.connectionmanager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionClassManager {

    /**
     * The instance is created eagerly and the constructor is private, so every caller feeds one
     * shared average.
     */
    private static final ConnectionClassManager INSTANCE = new ConnectionClassManager();
    /** Weight of a new sample in the moving average. */
    private static final double NEW_SAMPLE_WEIGHT = 0.3;
    private static final double POOR_KBPS = 150;
    private static final double MODERATE_KBPS = 550;
    private static final double GOOD_KBPS = 2000;

    public interface ConnectionClassStateChangeListener {
        void onBandwidthStateChange(ConnectionQuality bandwidthState);
    }

    /**
     * Listeners are notified outside the lock, and this list lets them register or unregister
     * during a notification.
     */
    private final List<ConnectionClassStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** Negative until the first sample. */
    private double downloadKBitsPerSecond = -1;
    private ConnectionQuality quality = ConnectionQuality.UNKNOWN;

    private ConnectionClassManager() {
    }

    public static ConnectionClassManager getInstance() {
        return INSTANCE;
    }

    public void register(ConnectionClassStateChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Returns whether the listener was registered. */
    public boolean unregister(ConnectionClassStateChangeListener listener) {
        return listeners.remove(listener);
    }

    public synchronized double getDownloadKBitsPerSecond() {
        return downloadKBitsPerSecond;
    }

    /** Adds one measurement: bytes received over timeInMs. */
    public void addBandwidth(long bytes, long timeInMs) {
        // Non-positive input is dropped, which also keeps the division below from using zero.
        if (bytes <= 0 || timeInMs <= 0) {
            return;
        }
        // Bytes times 8, divided by milliseconds, gives kilobits per second. For example, 100,000
        // bytes over 1,000 ms gives 800.
        double kbps = bytes * 8.0 / timeInMs;
        ConnectionQuality newQuality;
        synchronized (this) {
            // The first sample is taken as it is, and each later one moves the average 30% toward
            // it. From 800, a sample of 300 gives 800 + 0.3 × (−500) = 650.
            downloadKBitsPerSecond = downloadKBitsPerSecond < 0 ? kbps
                    : downloadKBitsPerSecond + NEW_SAMPLE_WEIGHT * (kbps - downloadKBitsPerSecond);
            newQuality = classify(downloadKBitsPerSecond);
            // Listeners hear only of class changes. An average of 650 stays GOOD, because GOOD
            // covers 550 up to 2000.
            if (newQuality == quality) {
                return;
            }
            quality = newQuality;
        }
        for (ConnectionClassStateChangeListener listener : listeners) {
            listener.onBandwidthStateChange(newQuality);
        }
    }

    private static ConnectionQuality classify(double kbps) {
        // Each limit belongs to the class above it, so exactly 150 is MODERATE and exactly 2000 is
        // EXCELLENT.
        if (kbps < POOR_KBPS) {
            return ConnectionQuality.POOR;
        }
        if (kbps < MODERATE_KBPS) {
            return ConnectionQuality.MODERATE;
        }
        if (kbps < GOOD_KBPS) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }
}
