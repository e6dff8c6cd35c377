/*
 * Routes a numeric player event code and its untyped payload to listeners. Codes 205 to 207 go to
 * the auxiliary listener references, skipping any whose get() returns null. Code 202 only writes a
 * trace log. The other known codes wrap the payload in a notifier that forEachPlayerListener
 * applies, and any other code is ignored.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.info.playback.MetadataInformation
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation

/**
 * Dispatch events to all registered Player Listeners and Auxiliary Listeners
 */
internal fun CoreAudioPlayer.dispatchAuxiliaryEvent(event: Int, params: Any?) {
    // Notifiers cast the payload when invoked, so a bad payload fails during delivery to a
    // listener, not here.
    when (event) {
        // Network info changed
        205 -> auxiliaryListeners.forEach {
            it.get()?.onNetworkInfoChanged(params as? NetworkInformation ?: NetworkInformation())
        }

        // Stream info changed
        206 -> (params as? StreamInformation ?: StreamInformation()).apply {
            auxiliaryListeners.forEach {
                it.get()?.onStreamInfoChanged(this)
            }
            // The monitor, if set, gets the stream info once per event, whatever the number of
            // auxiliary listener entries.
            videoFrameProcessingOffsetMonitor?.adaptMaxBitRateOnLowVideoFrameProcessingOffset(
                this
            )
        }

        // Metadata info changed
        207 -> auxiliaryListeners.forEach {
            // Unlike 205 and 206, a null or wrong payload throws here instead of falling back to a
            // default.
            it.get()?.onMetadataInfoChanged(params as MetadataInformation)
        }

        // Rendering first frame
        202 -> {
            coreAudioPlayerLogger.trace(RenderingFirstFrameMessage)
        }

        // Events to all PlayerListeners

        // Track availability changed
        201 -> forEachPlayerListener(
            TrackAvailabilityChangedNotifier
        )

        // Video size changed
        203 -> forEachPlayerListener(
            VideoSizeChangedNotifier(
                params
            )
        )

        // Active track variant changed
        204 -> forEachPlayerListener(
            ActiveTrackVariantChangedNotifier(
                params,
                this
            )
        )

        // Audio volume changed
        208 -> forEachPlayerListener(
            AudioVolumeChangedNotifier(
                params
            )
        )

        // Rate changed
        210 -> forEachPlayerListener(
            RateChangedNotifier(
                params
            )
        )

        // Media playlist item transition
        211 -> forEachPlayerListener(
            MediaPlaylistItemTransitionNotifier(
                params
            )
        )

        // Player queue changed
        212 -> forEachPlayerListener(
            PlayerQueueChangedNotifier
        )

        else -> Unit
    }
}
