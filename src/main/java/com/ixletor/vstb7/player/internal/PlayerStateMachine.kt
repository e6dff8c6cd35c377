/*
 * Defines the player state machine: the playback handler that, for each pair of current
 * PlaybackState and incoming PlayerEvent, returns a TransitionInfo naming the next state and the
 * action to run once the machine is there; the buffering and seeking handlers; and the builder
 * blocks that put the playback, buffering and seeking regions together. Events come in three
 * families: UserEvent for API requests, PlaybackEvent for engine status, and RawPlayerEvent for
 * play, pause or stop seen on the underlying player. The actions drive context.playerAdapter and
 * notify context.listeners. The usual path is IDLE to LOADING to LOADED, then STARTED or PAUSED,
 * with STOPPING as the exit that leads back to IDLE.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.util.StateMachine
import com.ixletor.vstb7.util.TransitionInfo

/**
 * Called with the shared context, the current state and the event; its result is the value of the
 * when on state below. Returning null for a pair means no transition and no action. Side effects
 * are the onTransitioned actions rather than run while the next state is chosen.
 */
internal fun createPlaybackTransitionHandler() =
    { context: PlayerContext, state: PlaybackState, event: PlayerEvent ->
        val logger = context.logger
        logger.trace { "${state.javaClass.simpleName} : $event" }
        when (state) {
            // IDLE: nothing is loaded. Load and Play both lead to LOADING; Play also leaves a
            // pending play for the ready event. Seek only records the start position.
            PlaybackState.IDLE -> {
                when (event) {
                    is PlayerEvent.UserEvent.Load -> TransitionInfo(PlaybackState.LOADING, LoadAction(context))

                    is PlayerEvent.UserEvent.Play -> TransitionInfo(PlaybackState.LOADING) {
                        context.isPlayRequested = true
                        LoadAction(context).invoke()
                    }

                    // Nothing is loaded yet, so the position becomes where the next load starts.
                    is PlayerEvent.UserEvent.Seek -> TransitionInfo(state, SeekPropertiesUpdate(context, event))

                    else -> null
                }
            }

            // LOADING: waiting for the engine. PlaybackReady is the step that may start playback;
            // Stop, Abort, PlaybackError and PlaybackIdle all go to STOPPING.
            PlaybackState.LOADING -> {
                when (event) {
                    is PlayerEvent.UserEvent.Seek -> TransitionInfo(state) {
                        context.seekPosition = event.seekPosMillis
                    }

                    is PlayerEvent.UserEvent.Play -> TransitionInfo(state) {
                        context.isPlayRequested = true
                        context.isPlaybackPauseRequired = false
                    }

                    is PlayerEvent.UserEvent.Pause -> TransitionInfo(state, PauseWhileLoadingAction(logger, context))

                    is PlayerEvent.UserEvent.Stop -> TransitionInfo(PlaybackState.STOPPING, StopAction(logger, context))

                    is PlayerEvent.UserEvent.Abort -> TransitionInfo(PlaybackState.STOPPING, AbortPlaybackAction(logger, context, event))

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> TransitionInfo(PlaybackState.STOPPING, StoppedExternallyAction(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackReady -> TransitionInfo(PlaybackState.LOADED) {
                        // A seek asked for before the media was ready is applied first.
                        context.seekPosition?.let { context.playerAdapter.seek(it) }
                        context.seekPosition = null
                        if (context.isPlayRequested) {
                            context.isPlayRequested = false
                            PlaybackReadyPlayAction(logger, context).invoke()
                        } else {
                            PlaybackReadyAction(logger, context).invoke()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> TransitionInfo(PlaybackState.STOPPING, PlaybackErrorAction(logger, context, event))

                    else -> null
                }
            }

            // LOADED: media is in place, but not yet playing. Entry to STARTED or PAUSED comes
            // through PlaybackRenderStart, RawPlayerEvent.Play or RawPlayerEvent.Pause.
            PlaybackState.LOADED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Play -> TransitionInfo(state, ResumePlaybackAction(context))

                    is PlayerEvent.UserEvent.Pause -> TransitionInfo(PlaybackState.PAUSED, PauseAction(context))

                    is PlayerEvent.UserEvent.Stop -> TransitionInfo(PlaybackState.STOPPING, StopAction(logger, context))

                    is PlayerEvent.UserEvent.Seek -> TransitionInfo(state, SeekAction(logger, context, event))

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> TransitionInfo(state, SeekToLiveEdgeAction(logger, context))

                    is PlayerEvent.UserEvent.SeekForward -> TransitionInfo(state, SeekForwardAction(logger, context))

                    is PlayerEvent.UserEvent.SeekBack -> TransitionInfo(state, SeekBackAction(logger, context))

                    is PlayerEvent.UserEvent.Abort -> TransitionInfo(PlaybackState.STOPPING, AbortPlaybackAction(logger, context, event))

                    is PlayerEvent.PlaybackEvent.PlaybackRenderStart -> transitionToPausedOrStartedState(context, logger)

                    is PlayerEvent.PlaybackEvent.PlaybackError -> TransitionInfo(PlaybackState.STOPPING, PlaybackErrorAction(logger, context, event))

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> TransitionInfo(PlaybackState.STOPPING, StoppedExternallyAction(logger, context))

                    is PlayerEvent.RawPlayerEvent.Play -> transitionToPausedOrStartedState(context, logger)

                    is PlayerEvent.RawPlayerEvent.Pause -> TransitionInfo(PlaybackState.PAUSED, SetPlaybackPausedAction(logger, context))

                    else -> null
                }
            }

            PlaybackState.STARTED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Pause -> TransitionInfo(PlaybackState.PAUSED, PauseAction(context))

                    // Paused on the engine without a Pause call (audio focus, noisy output).
                    is PlayerEvent.RawPlayerEvent.Pause -> TransitionInfo(PlaybackState.PAUSED, PausedExternallyAction(logger, context))

                    is PlayerEvent.UserEvent.Seek -> TransitionInfo(state, SeekAction(logger, context, event))

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> TransitionInfo(state, SeekToLiveEdgeAction(logger, context))

                    is PlayerEvent.UserEvent.SeekForward -> TransitionInfo(state, SeekForwardAction(logger, context))

                    is PlayerEvent.UserEvent.SeekBack -> TransitionInfo(state, SeekBackAction(logger, context))

                    is PlayerEvent.UserEvent.Stop -> TransitionInfo(PlaybackState.STOPPING, StopAction(logger, context))

                    is PlayerEvent.UserEvent.Abort -> TransitionInfo(PlaybackState.STOPPING, AbortPlaybackAction(logger, context, event))

                    // The stream ended: the player rests PAUSED at the end, and a later Play
                    // repeats it when repeatPlaybackOnStreamEnd is set.
                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> TransitionInfo(PlaybackState.PAUSED, EndOfSourceHandler(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> TransitionInfo(PlaybackState.STOPPING, StoppedExternallyAction(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackError -> TransitionInfo(PlaybackState.STOPPING, PlaybackErrorAction(logger, context, event))

                    is PlayerEvent.RawPlayerEvent.Stop -> TransitionInfo(PlaybackState.STOPPING, DisposeAction(logger, context))

                    else -> null
                }
            }

            PlaybackState.PAUSED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Play -> TransitionInfo(PlaybackState.STARTED, ResumePlaybackAction(context))

                    // Started on the engine without a Play call (media button, notification).
                    is PlayerEvent.RawPlayerEvent.Play -> TransitionInfo(PlaybackState.STARTED, StartedExternallyAction(logger, context))

                    is PlayerEvent.UserEvent.Seek -> TransitionInfo(state, SeekAction(logger, context, event))

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> TransitionInfo(state, SeekToLiveEdgeAction(logger, context))

                    is PlayerEvent.UserEvent.SeekForward -> TransitionInfo(state, SeekForwardAction(logger, context))

                    is PlayerEvent.UserEvent.SeekBack -> TransitionInfo(state, SeekBackAction(logger, context))

                    is PlayerEvent.UserEvent.Stop -> TransitionInfo(PlaybackState.STOPPING, StopAction(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> TransitionInfo(PlaybackState.STOPPING, StoppedExternallyAction(logger, context))

                    is PlayerEvent.UserEvent.Abort -> TransitionInfo(PlaybackState.STOPPING, AbortPlaybackAction(logger, context, event))

                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> TransitionInfo(state, EndOfSourceHandler(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackError -> TransitionInfo(PlaybackState.STOPPING, PlaybackErrorAction(logger, context, event))

                    else -> null
                }
            }

            // STOPPING: the adapter was stopped; once the engine is idle (or reports an error) it is
            // disposed, and the disposal brings the machine back to IDLE.
            PlaybackState.STOPPING -> {
                when (event) {
                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> TransitionInfo(PlaybackState.LOADED, EndOfSourceLogAction(logger))

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> TransitionInfo(state, DisposeAction(logger, context))

                    is PlayerEvent.PlaybackEvent.PlaybackError -> TransitionInfo(state, PlaybackErrorDisposeAction(logger, context, event))

                    is PlayerEvent.PlaybackEvent.PlayerDisposed -> TransitionInfo(PlaybackState.IDLE, PlaybackDisposedLogAction(logger))

                    else -> null
                }
            }
        }
    }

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

/**
 * Builder block of the playback region: the machine starts in IDLE, and every event goes through
 * playbackTransitionHandler.
 */
internal val playbackSubMachineConfig: StateMachine.StateMachineBuilder<PlayerContext, PlaybackState, PlayerEvent>.() -> Unit =
    {
        initial(PlaybackState.IDLE)
        transitionHandler(playbackTransitionHandler)
    }

/**
 * The table of the whole machine: the playback, buffering and seeking regions.
 */
internal fun playerStateMachineFunction(): (StateMachine.StateMachineBuilder<PlayerContext, PlayerState, PlayerEvent>) -> Unit =
    PlayerStateMachineInit

fun playerStateMachine(context: PlayerContext) =
    StateMachine.create(context,
        PlayerState::class,
        PlayerEvent::class,
        PlayerState.values(),
        playerStateMachineFunction()
    )
