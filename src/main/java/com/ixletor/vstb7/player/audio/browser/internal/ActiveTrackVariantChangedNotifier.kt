/*
 * Reports an active track variant change to one player listener. It uses the payload only to pick
 * the track type, then asks the player's adapter for the current variant of that type.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.TrackVariantInfo

/**
 * Notifies player listeners that the active track variant has changed
 */
internal class ActiveTrackVariantChangedNotifier(
    private val params: Any?,
    private val player: CoreAudioPlayer
) :
    (Player.Listener) -> Unit {
    override fun invoke(playerListener: Player.Listener) {
        // params must be a TrackVariantInfo, so a null or other payload throws here; the listener
        // gets the adapter's current variant, not the payload object.
        when ((params as TrackVariantInfo).type) {
            TrackVariantInfo.Type.VIDEO -> playerListener.onActiveTrackVariantChanged(
                player.playerAdapter.activeTrackVariant(TrackVariantInfo.Type.VIDEO)
            )

            TrackVariantInfo.Type.AUDIO -> playerListener.onActiveTrackVariantChanged(
                player.playerAdapter.activeTrackVariant(TrackVariantInfo.Type.AUDIO)
            )

            TrackVariantInfo.Type.TEXT -> playerListener.onActiveTrackVariantChanged(
                player.playerAdapter.activeTrackVariant(
                    TrackVariantInfo.Type.TEXT
                )
            )

            // For an unknown type no listener callback happens, and an error is logged each time
            // this is invoked.
            TrackVariantInfo.Type.UNKNOWN -> coreAudioPlayerLogger.error(
                UnknownTrackTypeMessage(
                    params
                )
            )
        }
    }
}
