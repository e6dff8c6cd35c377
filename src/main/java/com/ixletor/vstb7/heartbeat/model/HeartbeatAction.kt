/*
 * What the heartbeat service orders the player to do: continue, or abort because the user is
 * roaming, not entitled, or blacked out.
 */
package com.ixletor.vstb7.heartbeat.model

enum class HeartbeatAction {
    CONTINUE,
    ABORT_ROAMING,
    ABORT_NOT_ENTITLED,
    ABORT_BLACKOUT
}
