/*
 * Applies the given PlaybackParameters, which carry playback speed and pitch, to the player by
 * direct assignment; no value is validated here.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setPlaybackRate(
    player: ExoPlayer, parameters: PlaybackParameters
) {
    player.playbackParameters = parameters
}
