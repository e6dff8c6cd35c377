/*
 * Routes a numeric player event code and its untyped payload to listeners. Codes 205 to 207 go to
 * the auxiliary listener references, skipping any whose get() returns null. Code 202 only writes a
 * trace log. The other known codes wrap the payload in a notifier that forEachPlayerListener
 * applies, and any other code is ignored.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter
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
        PlayerAdapter.EV_AUX_NETWORK_INFO_CHANGED -> auxiliaryListeners.forEach {
            it.get()?.onNetworkInfoChanged(params as? NetworkInformation ?: NetworkInformation())
        }

        // Stream info changed
        PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED -> (params as? StreamInformation ?: StreamInformation()).apply {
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
        PlayerAdapter.EV_AUX_METADATA_INFO_CHANGED -> auxiliaryListeners.forEach {
            // Unlike 205 and 206, a null or wrong payload throws here instead of falling back to a
            // default.
            it.get()?.onMetadataInfoChanged(params as MetadataInformation)
        }

        // Rendering first frame
        PlayerAdapter.EV_AUX_RENDERED_FIRST_FRAME -> {
            coreAudioPlayerLogger.trace(RenderingFirstFrameMessage)
        }

        // Events to all PlayerListeners

        // Track availability changed
        PlayerAdapter.EV_AUX_TRACK_AVAILABILITY_CHANGED -> forEachPlayerListener(
            TrackAvailabilityChangedNotifier
        )

        // Video size changed
        PlayerAdapter.EV_AUX_VIDEO_SIZE_CHANGED -> forEachPlayerListener(
            VideoSizeChangedNotifier(
                params
            )
        )

        // Active track variant changed
        PlayerAdapter.EV_AUX_TRACK_SELECTION_CHANGED -> forEachPlayerListener(
            ActiveTrackVariantChangedNotifier(
                params,
                this
            )
        )

        // Audio volume changed
        PlayerAdapter.EV_AUX_AUDIO_VOLUME_CHANGED -> forEachPlayerListener(
            AudioVolumeChangedNotifier(
                params
            )
        )

        // Rate changed
        PlayerAdapter.EV_AUX_RATE_CHANGED -> forEachPlayerListener(
            RateChangedNotifier(
                params
            )
        )

        // Media playlist item transition
        PlayerAdapter.EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION -> forEachPlayerListener(
            MediaPlaylistItemTransitionNotifier(
                params
            )
        )

        // Player queue changed
        PlayerAdapter.EV_AUX_ON_PLAYER_QUEUE_CHANGED -> forEachPlayerListener(
            PlayerQueueChangedNotifier
        )

        else -> Unit
    }
}
