/*
 * What a listener is advised to do on a stream timeline event.
 */
package com.ixletor.vstb7.player.event

enum class Action {
    NONE,
    DISPLAY,
    HIDE,
    START_PLAYBACK,
    STOP_PLAYBACK
}
