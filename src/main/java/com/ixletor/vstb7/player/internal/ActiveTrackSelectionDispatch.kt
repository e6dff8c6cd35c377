/*
 * Notifies a listener of a newly active track by reading the player adapter's current active
 * variant for the selected track's type, rather than passing the payload itself.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.TrackVariantInfo

internal class ActiveTrackSelectionDispatch(
    private val params: Any?,
    private val player: CorePlayer
) : (Player.Listener) -> Unit {
    override fun invoke(it: Player.Listener) {
        // The payload must be a TrackVariantInfo, so null or any other type throws
        // ClassCastException.
        when ((params as TrackVariantInfo).type) {
            TrackVariantInfo.Type.VIDEO -> it.onActiveTrackVariantChanged(player.playerAdapter.activeTrackVariant(TrackVariantInfo.Type.VIDEO) ?: TrackVariantInfo.NONE)
            TrackVariantInfo.Type.AUDIO -> it.onActiveTrackVariantChanged(player.playerAdapter.activeTrackVariant(TrackVariantInfo.Type.AUDIO) ?: TrackVariantInfo.NONE)
            TrackVariantInfo.Type.TEXT -> it.onActiveTrackVariantChanged(player.playerAdapter.activeTrackVariant(TrackVariantInfo.Type.TEXT) ?: TrackVariantInfo.NONE)
            // For the UNKNOWN type no listener callback runs, and the selection is only logged as
            // an error.
            TrackVariantInfo.Type.UNKNOWN -> Unit.also { player.playerLogger.error { "Active track of unknown type just got selected: $params" } }
        }
    }
}
