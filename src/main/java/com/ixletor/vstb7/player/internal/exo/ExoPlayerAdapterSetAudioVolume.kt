/*
 * Assigns the given volume straight to the player; no range check or clamping happens here.
 */
package com.ixletor.vstb7.player.internal.exo

import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.setAudioVolume(player: ExoPlayer, volume: Float) {
    player.volume = volume
}
