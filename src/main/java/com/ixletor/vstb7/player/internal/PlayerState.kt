/*
 * The regions of the player state: playback, buffering and seeking each hold one active value.
 */
package com.ixletor.vstb7.player.internal

enum class PlayerState {
    PLAYBACK,
    BUFFERING,
    SEEKING
}
