/*
 * Measures the device's download rate once a second from the bytes the system has received, and feeds
 * each reading to ConnectionClassManager. The first startSampling starts it; it stops when each
 * startSampling has been matched by a stopSampling.
 */
package com.dz.collector.android.util;

import android.net.TrafficStats;

import com.dz.collector.android.connectionmanager.ConnectionClassManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeviceBandwidthSampler {

    private static final DeviceBandwidthSampler INSTANCE = new DeviceBandwidthSampler();
    private static final long SAMPLE_INTERVAL_MS = 1000;

    private ScheduledExecutorService sampler;
    private int users;
    /**
     * -1 means no baseline yet: the next sample only records a reading, so each restart waits one
     * interval before reporting a rate.
     */
    private long lastBytes = -1;
    private long lastTime;

    private DeviceBandwidthSampler() {
    }

    public static DeviceBandwidthSampler getInstance() {
        return INSTANCE;
    }

    public synchronized void startSampling() {
        users++;
        if (sampler != null) {
            return;
        }
        // A daemon thread, so a running sampler does not by itself keep the JVM from exiting.
        sampler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "DeviceBandwidthSampler");
            thread.setDaemon(true);
            return thread;
        });
        sampler.scheduleAtFixedRate(this::sample, 0, SAMPLE_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void stopSampling() {
        if (--users == 0 && sampler != null) {
            sampler.shutdownNow();
            sampler = null;
            // Resetting the baseline keeps bytes received while stopped from being reported as one
            // long interval after a restart.
            lastBytes = -1;
        }
    }

    /**
     * Runs on the sampler thread; with readings of 5,000,000 then 5,250,000 bytes taken 1000 ms
     * apart it passes 250000 bytes and 1000 ms to ConnectionClassManager.
     */
    private void sample() {
        long bytes = TrafficStats.getTotalRxBytes();
        long now = System.currentTimeMillis();
        // An unsupported reading is skipped without touching the baseline, so the next good
        // reading spans the whole gap.
        if (bytes == TrafficStats.UNSUPPORTED) {
            return;
        }
        if (lastBytes >= 0) {
            ConnectionClassManager.getInstance().addBandwidth(bytes - lastBytes, now - lastTime);
        }
        lastBytes = bytes;
        lastTime = now;
    }
}
