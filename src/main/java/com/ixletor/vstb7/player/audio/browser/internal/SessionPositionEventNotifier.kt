/*
 * Reports content position, duration and position epoch to a listener as one event.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import com.ixletor.vstb7.player.PlayerAdapter
import kotlin.jvm.internal.Ref

/**
 * Holds references rather than values, so each call reads the latest numbers, including changes
 * made after construction.
 */
internal class SessionPositionEventNotifier(
    private val contentPosition: Ref.LongRef,
    private val contentDuration: Ref.LongRef,
    private val contentPositionEpoch: Ref.LongRef
) : (PlayerAdapter.Listener) -> Unit {
    override fun invoke(listener: PlayerAdapter.Listener) {
        // Arguments follow event code 104 in a fixed order: position, duration, epoch.
        listener.onEvent(PlayerAdapter.EV_PLAYBACK_RENDER_PROGRESS,
            contentPosition.element,
            contentDuration.element,
            contentPositionEpoch.element
        )
    }
}
