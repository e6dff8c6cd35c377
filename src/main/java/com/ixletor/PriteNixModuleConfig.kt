/*
 * Pairs a config key with a URL string; both are required and non-null. The player module holds one
 * per player that asks for the pritenix collector; connect starts the collector on that player's
 * ExoPlayer (configuration configKey fetched from baconURL, then the player's events sent as beacons),
 * and release stops it.
 */
package com.ixletor

import android.content.Context
import android.util.Log
import com.dz.collector.android.collector.DZEventCollector
import com.dz.collector.android.connectionmanager.DZBeaconConnector
import com.dz.collector.android.model.PritenixConfig
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.pritenix.collector.gold.ExoPlayerEventCollector

class PriteNixModuleConfig(val configKey: String, val baconURL: String) {

    private var collector: ExoPlayerEventCollector? = null

    /**
     * Starts the collector once; later calls do nothing until release. Runs on the main thread, where
     * the collector's handlers are bound.
     */
    fun connect(context: Context, exoPlayer: ExoPlayer, listener: DZBeaconConnector.ConnectionListener = LOG_LISTENER) {
        if (collector != null) {
            return
        }
        val eventCollector = ExoPlayerEventCollector()
        collector = eventCollector
        object : DZBeaconConnector() {
            override fun createEventCollector(): DZEventCollector =
                eventCollector.init(exoPlayer, context, ExoPlayerLibraryInfo.VERSION)
        }.setConfig(PritenixConfig(configKey, baconURL)).connect(listener)
    }

    /** Stops the collector's player polling and timers, then its heartbeat and sending. */
    fun release() {
        collector?.releasePlayer()
        collector?.release()
        collector = null
    }

    private companion object {
        val LOG_LISTENER = object : DZBeaconConnector.ConnectionListener {
            override fun onSuccess(collector: DZEventCollector) {
                Log.i("PriteNixModuleConfig", "Pritenix collector connected")
            }

            override fun onError(t: Throwable) {
                Log.e("PriteNixModuleConfig", "Pritenix collector not connected", t)
            }
        }
    }
}
