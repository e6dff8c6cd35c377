/*
 * Decides where playback really goes when the app asks to seek, given the ads in the stream, and
 * what happens when ad playback is interrupted. The player tells it which ad tracking event came
 * last; the listener hears where a seek was resolved to.
 */
package com.ixletor.vstb7.player

import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.model.SeekPreference

interface PlaybackPolicyHandler {

    interface Listener {
        fun onSeekIntentResolved(requestedPositionMs: Long, resolvedPositionMs: Long) {}
    }

    var adTrackingEvent: AdTrackingEvent?

    var listener: Listener?

    fun resolveSeekIntent(positionMs: Long, seekPreference: SeekPreference? = null)

    fun playbackInterrupted()
}
