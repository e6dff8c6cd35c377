/*
 * Holds the handlers that turn player events into state changes, and builds the player state
 * machine from the context, the state and event classes, every PlayerState value and the table
 * returned by playerStateMachineFunction. Each handler takes the shared PlayerContext, the current
 * state and an event. It returns a TransitionInfo with the next state and an optional action, or
 * null when the event does not apply.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.util.StateMachine
import com.ixletor.vstb7.util.TransitionInfo

internal val playbackTransitionHandler = createPlaybackTransitionHandler()

internal val bufferingTransitionHandler = fun(
    context: PlayerContext,
    state: BufferingState,
    evt: PlayerEvent.PlaybackEvent
): TransitionInfo<BufferingState>? {

    val logger = context.logger
    logger.trace { "Buffering transition handler" }
    logger.trace { "State: $state" }
    logger.trace { "Event: $evt" }

    // Null is kept unless the one matching event arrives, so for example PlaybackBufferingEnd
    // while INACTIVE yields no transition.
    var transition: TransitionInfo<BufferingState>? = null
    when (state) {
        BufferingState.INACTIVE -> {
            if (evt == PlayerEvent.PlaybackEvent.PlaybackBufferingStart) {
                transition = TransitionInfo(BufferingState.ACTIVE) {
                    logger.trace { "Started Buffering" }
                }
            }
        }
        BufferingState.ACTIVE -> {
            if (evt == PlayerEvent.PlaybackEvent.PlaybackBufferingEnd) {
                transition = TransitionInfo(BufferingState.INACTIVE) {
                    logger.trace { "Stopped Buffering" }
                }
            }
        }
    }

    return transition
}

internal val seekingTransitionHandler = createSeekingTransitionHandler()

internal fun transitionToPausedOrStartedState(
    context: PlayerContext,
    corePlayerLogger: Logger
): TransitionInfo<PlaybackState> {

    // A pause requested during loading is applied here. The adapter is paused and the flag is
    // cleared so it acts only once, and PAUSED is returned instead of STARTED.
    return if (context.isPlaybackPauseRequired) {
        corePlayerLogger.trace {
            "Pending Pause. Pausing Playback"
        }

        context.playerAdapter.pause()
        context.isPlaybackPauseRequired = false

        TransitionInfo(PlaybackState.PAUSED)
    } else {
        TransitionInfo(PlaybackState.STARTED)
    }
}

fun playerStateMachine(context: PlayerContext) =
    StateMachine.create(context,
        PlayerState::class,
        PlayerEvent::class,
        PlayerState.values(),
        playerStateMachineFunction()
    )
