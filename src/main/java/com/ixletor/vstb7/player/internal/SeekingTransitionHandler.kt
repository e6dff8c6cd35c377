/*
 * Decides seeking transitions as a two-state toggle. Given the context, the current SeekingState
 * and a playback event, it returns a TransitionInfo naming the next state and an entry action, or
 * null when no transition applies.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.util.TransitionInfo

internal val seekingTransitionHandler:
    (PlayerContext, SeekingState, PlayerEvent.PlaybackEvent) -> TransitionInfo<SeekingState>? =
    { context, state, event ->
        val logger = context.logger
        logger.trace { "Seek transition handler" }
        logger.trace { "State: $state" }
        logger.trace { "Event: $event" }
        when (state) {
            // From INACTIVE, only PlaybackSeekStart moves to ACTIVE; a PlaybackSeekEnd here
            // returns null.
            SeekingState.INACTIVE -> when (event) {
                PlayerEvent.PlaybackEvent.PlaybackSeekStart ->
                    TransitionInfo(SeekingState.ACTIVE) {
                        logger.trace { "Started Seeking" }
                    }
                else -> null
            }
            // From ACTIVE, only PlaybackSeekEnd returns to INACTIVE, so a repeated seek start
            // produces no transition.
            SeekingState.ACTIVE -> when (event) {
                PlayerEvent.PlaybackEvent.PlaybackSeekEnd ->
                    TransitionInfo(SeekingState.INACTIVE) {
                        logger.trace { "Stopped Seeking" }
                    }
                else -> null
            }
        }
    }
