/*
 * The buffering region of the player state: ACTIVE while the engine waits for data.
 */
package com.ixletor.vstb7.player.model

enum class BufferingState {
    INACTIVE,
    ACTIVE
}
