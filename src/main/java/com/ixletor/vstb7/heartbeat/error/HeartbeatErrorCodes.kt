/*
 * The heartbeat's error codes (component part; the server category bit is added where raised) and
 * their messages.
 */
package com.ixletor.vstb7.heartbeat.error

enum class HeartbeatErrorCodes(val errorCode: Int, val errorMessage: String) {
    BLACKOUT_ALLOW_UPGRADE_FAILURE(0x501, "Content is blacked out in the user's region; an upgrade allows it"),
    BLACKOUT_DENY_FAILURE(0x502, "Content is blacked out in the user's region"),
    ACTION_ABORT_ROAMING(0x503, "Playback aborted: the user is roaming"),
    ACTION_ABORT_NOT_ENTITLED(0x504, "Playback aborted: the user is not entitled to the content"),
    ACTION_ABORT_BLACKOUT(0x505, "Playback aborted: the content is blacked out")
}
