/*
 * The events the player state machine runs on: UserEvent for calls on the Player API,
 * PlaybackEvent for what the engine adapter reports, RawPlayerEvent for play, pause or stop seen
 * on the engine without a matching API call (media buttons, audio focus, a notification).
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.model.SeekPreference

sealed class PlayerEvent {

    sealed class UserEvent : PlayerEvent() {
        object Load : UserEvent()
        object Play : UserEvent()
        object Pause : UserEvent()
        object Stop : UserEvent()
        object SeekForward : UserEvent()
        object SeekBack : UserEvent()
        object SeekToLiveEdge : UserEvent()
        data class Abort(val error: Error) : UserEvent()
        data class Seek(val seekPosMillis: Long, val seekPreference: SeekPreference? = null) : UserEvent()

        override fun toString(): String = javaClass.simpleName
    }

    sealed class PlaybackEvent : PlayerEvent() {
        object PlaybackIdle : PlaybackEvent()
        object PlaybackReady : PlaybackEvent()
        object PlaybackRenderStart : PlaybackEvent()
        object PlaybackEnded : PlaybackEvent()
        object PlaybackBufferingStart : PlaybackEvent()
        object PlaybackBufferingEnd : PlaybackEvent()
        object PlaybackSeekStart : PlaybackEvent()
        object PlaybackSeekEnd : PlaybackEvent()
        object PlayerDisposed : PlaybackEvent()
        data class PlaybackProgress(val positionMs: Long, val durationMs: Long) : PlaybackEvent()
        data class PlaybackError(val error: Error) : PlaybackEvent()

        override fun toString(): String = javaClass.simpleName
    }

    sealed class RawPlayerEvent : PlayerEvent() {
        object Play : RawPlayerEvent()
        object Pause : RawPlayerEvent()
        object Stop : RawPlayerEvent()

        override fun toString(): String = javaClass.simpleName
    }
}
