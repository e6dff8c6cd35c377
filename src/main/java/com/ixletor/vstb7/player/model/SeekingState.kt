/*
 * The seeking region of the player state: ACTIVE between a seek start and its end.
 */
package com.ixletor.vstb7.player.model

enum class SeekingState {
    INACTIVE,
    ACTIVE
}
