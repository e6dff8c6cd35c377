/*
 * How a live asset is played: live, live 360, catch-up, or restarted from its start.
 */
package com.ixletor.vstb7.platform.model

enum class PlaybackMode {
    LIVE, LIVE360, CATCHUP, RESTART
}
