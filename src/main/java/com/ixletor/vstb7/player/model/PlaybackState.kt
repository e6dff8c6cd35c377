/*
 * The playback region of the player state: IDLE until a load, LOADING while the engine prepares,
 * LOADED when ready, STARTED or PAUSED while rendering, and STOPPING on the way out.
 */
package com.ixletor.vstb7.player.model

enum class PlaybackState {
    IDLE,
    LOADING,
    LOADED,
    STARTED,
    PAUSED,
    STOPPING
}
