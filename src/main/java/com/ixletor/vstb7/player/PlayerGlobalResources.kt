/*
 * Resources every player of the process shares: one background thread whose looper the players'
 * engines run their playback on, started on first use.
 */
package com.ixletor.vstb7.player

import android.os.HandlerThread
import android.os.Looper

object PlayerGlobalResources {
    private val playbackThread: HandlerThread by lazy {
        HandlerThread("QPPlaybackThread").apply { start() }
    }

    @JvmStatic
    val playbackLooper: Looper
        get() = playbackThread.looper
}
