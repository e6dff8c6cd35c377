/*
 * Which step ended a live event check, and so what the heartbeat manager does next: start or
 * stop playback, or nothing, at an event's start or end, an overflow event's end or a program's
 * end.
 */
package com.ixletor.vstb7.heartbeat.internal.model

internal enum class LiveEventFinalizerID {
    EVENT_START_ACTION_START_PLAYBACK,
    EVENT_END_ACTION_STOP_PLAYBACK,
    EVENT_END_ACTION_NONE,
    OVERFLOW_EVENT_END_ACTION_NONE,
    OVERFLOW_EVENT_END_ACTION_STOP_PLAYBACK,
    PROGRAM_END_ACTION_START_PLAYBACK,
    PROGRAM_END_ACTION_NONE
}
