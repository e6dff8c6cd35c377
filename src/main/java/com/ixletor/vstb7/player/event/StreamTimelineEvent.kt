/*
 * Events on the stream timeline that a player reports through Player.Listener.onEventReceived:
 * live event and programme boundaries, blackouts, 360 availability, game data and the Triton
 * side-band cues.
 */
package com.ixletor.vstb7.player.event

enum class StreamTimelineEvent {
    LIVE_EVENT_START,
    LIVE_EVENT_END,
    LIVE_PROGRAM_START,
    LIVE_PROGRAM_END,
    OVERFLOW_EVENT_END,
    BLACKOUT,
    LIVE_360_AVAILABLE,
    LIVE_360_UNAVAILABLE,
    GAME_INFO,
    GAME_EVENT,
    UNKNOWN,
    TRITON_AD,
    TRITON_SWEEPER,
    TRITON_AUDIO_MEDIA_TRACK,
    TRITON_AUDIO_MEDIA_SPEECH,
    TRITON_SBM_UNAVAILABLE
}
