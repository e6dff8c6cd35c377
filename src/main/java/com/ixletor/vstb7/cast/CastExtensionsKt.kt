/*
 * Maps between the platform's playback models and Google Cast values. It converts consumption type
 * to a Cast stream type, Cast player-state codes to playback and buffering states, and a rate
 * factor to a bounded Cast playback rate.
 */
@file:JvmName("CastExtensionsKt")

package com.ixletor.vstb7.cast

import com.google.android.gms.cast.MediaInfo as CastMediaInfo
import com.google.android.gms.cast.MediaStatus
import com.ixletor.vstb7.platform.model.ConsumptionType
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState

internal fun ConsumptionType.toCastMediaInfoStreamType() = when (this) {
    ConsumptionType.VOD -> CastMediaInfo.STREAM_TYPE_BUFFERED
    ConsumptionType.LIVE -> CastMediaInfo.STREAM_TYPE_LIVE
}

internal fun mapMediaStatusPlayerStateToPlaybackState(mediaStatusPlayerState: Int) =
        when (mediaStatusPlayerState) {
            // Buffering counts as started here; the separate buffering state comes from
            // mapMediaStatusPlayerStateToBufferingState.
            MediaStatus.PLAYER_STATE_BUFFERING,
            MediaStatus.PLAYER_STATE_PLAYING -> PlaybackState.STARTED
            MediaStatus.PLAYER_STATE_PAUSED -> PlaybackState.PAUSED
            MediaStatus.PLAYER_STATE_LOADING -> PlaybackState.LOADING
            else -> PlaybackState.IDLE
        }

internal fun mapMediaStatusPlayerStateToBufferingState(mediaStatusPlayerState: Int): BufferingState =
        when (mediaStatusPlayerState) {
            MediaStatus.PLAYER_STATE_BUFFERING -> BufferingState.ACTIVE
            else -> BufferingState.INACTIVE
        }

/**
 * Float.MIN_VALUE is the smallest positive float. So 0.3 gives 0.5, 3.0 gives 2.0 and 1.25 stays
 * 1.25. Zero and negative factors match neither range and are returned unchanged.
 */
internal fun computeRemoteMediaClientPlaybackRate(rateFactor: Float) =
        when (rateFactor) {
            in Float.MIN_VALUE..0.5F -> 0.5
            in 2.0F..Float.MAX_VALUE -> 2.0
            else -> rateFactor.toDouble()
        }
