/*
 * Defines a player contract that extends AdComposedPlayer and also exposes the three configuration
 * objects a Triton player is built from: notification properties, playback session settings and
 * stream connection settings.
 */
package com.ixletor.vstb7.player.triton

import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.triton.model.TritonAudioPlaybackSessionConfig
import com.ixletor.vstb7.player.triton.model.TritonAudioStreamConnectionConfig

/**
 * The members are declared as val, so callers using this interface can read the configurations but
 * cannot reassign them.
 */
interface TritonPlayer : AdComposedPlayer {

    /**
     * Returns a reference to the [PlayerNotificationProperties]
     */
    val playerNotificationProperties: PlayerNotificationProperties

    /**
     * Returns a reference to the [TritonAudioPlaybackSessionConfig]
     */
    val playbackSessionConfig: TritonAudioPlaybackSessionConfig

    /**
     * Returns a reference to the [TritonAudioStreamConnectionConfig]
     */
    val audioStreamConfig: TritonAudioStreamConnectionConfig

}
