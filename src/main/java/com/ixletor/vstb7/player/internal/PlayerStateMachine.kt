/*
 * Defines the playback state machine: a handler that, for each pair of current PlaybackState and
 * incoming PlayerEvent, returns a TransitionInfo naming the next state and an onTransitioned
 * action, plus a builder block that starts the machine in IDLE and installs that handler. Events
 * come in three families: UserEvent for API requests, PlaybackEvent for engine status, and
 * RawPlayerEvent for play, pause or stop seen on the underlying player. The actions drive
 * context.playerAdapter, update shared PlayerContext fields such as seekPosition, url,
 * overrideLoadedUrl and pendingResetToLivePositionEnabled, and notify context.listeners. The usual
 * path is IDLE to LOADING to LOADED, then STARTED or PAUSED, with STOPPING as the exit that leads
 * back to IDLE or LOADED.
 */
package com.ixletor.vstb7.player.internal

import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.util.StateMachine
import com.ixletor.vstb7.util.TransitionInfo

/**
 * Called with the shared context, the current state and the event; its result is the value of the
 * when on state below. Returning null for a pair means no TransitionInfo and no action come from
 * here. Side effects are wrapped in onTransitioned lambdas rather than run while the next state is
 * chosen.
 */
internal val playbackTransitionHandler =
    { context: PlayerContext, state: PlaybackState, event: PlayerEvent ->
        val logger = context.logger
        logger.trace { "${state.javaClass.simpleName} : $event" }
        when (state) {
            // IDLE: nothing is loaded. Load and Play both lead to LOADING with identical actions,
            // Seek only records a position, and PlaybackReady goes straight to LOADED.
            PlaybackState.IDLE -> {
                when (event) {
                    is PlayerEvent.UserEvent.Load -> {
                        // Replaces the adapter's current media item before telling listeners
                        // onLoad; each listener is reached through it.get(), and one whose get()
                        // returns null is skipped.
                        TransitionInfo(
                            PlaybackState.LOADING,
                            onTransitioned = {
                                /**
                                 * When a media item is added or the player is created and no media item is loaded,
                                 * the [PlaybackState] is IDLE. Upon calling the [Player.load] function, the [PlaybackState]
                                 * changes to LOADING. During this loading phase, the [Player] loads the current
                                 * media item onto the video surface in a paused state.
                                 */
                                context.playerAdapter.replaceCurrentMediaItem()
                                context.listeners.forEach { it.get()?.onLoad() }
                            }
                        )
                    }

                    is PlayerEvent.UserEvent.Play -> {
                        // Play from IDLE does not start output here: it runs the same steps as
                        // Load, and output starts later from LOADING on PlaybackReady, which calls
                        // play and setPlayWhenReady(true).
                        TransitionInfo(
                            PlaybackState.LOADING,
                            onTransitioned = {
                                /**
                                 * When a media item is added or the player is created and no media item is loaded,
                                 * the [PlaybackState] is IDLE. Upon calling the [Player.play] function, the [PlaybackState]
                                 * changes to LOADING. During this loading phase, the [Player] loads the current
                                 * media item onto the video surface in a paused state.
                                 */
                                context.playerAdapter.replaceCurrentMediaItem()
                                context.listeners.forEach { it.get()?.onLoad() }
                            }
                        )
                    }

                    is PlayerEvent.UserEvent.Seek -> {
                        // Same-state transition: state is passed through unchanged, so IDLE stays
                        // IDLE and only the onTransitioned action runs.
                        TransitionInfo(
                            state,
                            onTransitioned =
                            {
                                // Nothing is loaded yet, so only the requested position is kept.
                                context.seekPosition = event.time
                            }
                        )
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackReady -> {
                        /**
                         * Adds a  Media Item to the player which is in IDLE state and
                         * it transitions to a Loaded state
                         */
                        TransitionInfo(
                            PlaybackState.LOADED,
                            onTransitioned =
                            {
                                context.playerAdapter.play()
                                context.playerAdapter.pause()
                                context.playerAdapter.setPlayWhenReady(false)
                            }
                        )
                    }

                    else -> null
                }
            }

            // LOADING: waiting for the engine. PlaybackReady is the step that starts playback;
            // Stop, Abort, PlaybackError and PlaybackIdle all go to STOPPING.
            PlaybackState.LOADING -> {
                when (event) {
                    is PlayerEvent.UserEvent.Seek -> {
                        // As in IDLE, seeks are not sent to the adapter while loading; event.time
                        // is kept in context.seekPosition, and a later Seek overwrites an earlier
                        // one.
                        TransitionInfo(
                            state,
                            onTransitioned =
                            {
                                context.seekPosition = event.time
                            }
                        )
                    }

                    is PlayerEvent.UserEvent.Stop -> {
                        // Trailing-lambda form of the same constructor: the block is the
                        // onTransitioned action.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stopping Playback" }
                            context.playerAdapter.stop()
                        }
                    }

                    is PlayerEvent.UserEvent.Abort -> {
                        // Unlike Stop, Abort also reports event.error to every live listener after
                        // stopping the adapter.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Aborting Playback with ${event.error}" }
                            context.playerAdapter.stop()
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> {
                        // On PlaybackIdle the adapter is disposed rather than stopped; STOPPING
                        // then moves to IDLE on PlaybackIdle, PlaybackError or PlayerDisposed.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Stopped Externally" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackReady -> {
                        // Order matters here: stop comes first so the media replacement and rewind
                        // act on a stopped adapter, the item is replaced only when
                        // overrideLoadedUrl is false, rewindWhenReady consumes the pending
                        // live-reset flag, and only then play and setPlayWhenReady(true) start
                        // output before listeners hear onReady.
                        TransitionInfo(PlaybackState.LOADED) {
                            // takeIf yields null when overrideLoadedUrl is true, so with an
                            // override the trace reads "url: null" instead of the stored url.
                            logger.trace { "Playing the loaded stream with url: ${context.url.takeIf { !context.overrideLoadedUrl }}" }
                            context.playerAdapter.stop()
                            if (!context.overrideLoadedUrl) {
                                context.playerAdapter.replaceCurrentMediaItem()
                            }
                            // The flag is read once and then cleared, so a live-position reset
                            // requested for one load applies to this ready event only; the next
                            // load starts with false.
                            context.playerAdapter.rewindWhenReady(context.pendingResetToLivePositionEnabled)
                            context.pendingResetToLivePositionEnabled = false
                            context.playerAdapter.play()
                            context.playerAdapter.setPlayWhenReady(true)
                            /*We need to reset this after using it, dont want the user's next loaded content to depend on it*/
                            context.overrideLoadedUrl = false
                            // onReady goes out last, after both one-shot flags have been cleared,
                            // so a listener that starts another load sees them already reset.
                            context.listeners.forEach { it.get()?.onReady() }
                        }
                    }

                    is PlayerEvent.UserEvent.Pause -> {
                        // Pause during loading keeps the state LOADING; only the adapter is
                        // changed.
                        TransitionInfo(state) {
                            // In BACKGROUND_AUDIO mode the adapter is stopped outright; in any
                            // other mode play followed by pause leaves the item paused in place.
                            // Both paths set playWhenReady to false.
                            if (context.playerAdapter.getPlayerConfig().backgroundPlayback == BackgroundPlaybackMode.BACKGROUND_AUDIO) {
                                logger.trace { "Setting playback mode to Background audio" }
                                context.playerAdapter.stop()
                                context.playerAdapter.setPlayWhenReady(false)
                            } else {
                                context.playerAdapter.play()
                                context.playerAdapter.pause()
                                context.playerAdapter.setPlayWhenReady(false)
                            }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> {
                        // An engine error while loading stops the adapter, clears context.url in
                        // background-audio mode, then reports the error to listeners on the way to
                        // STOPPING.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Error: ${event.error}" }
                            context.playerAdapter.stop()
                            if (context.playerAdapter.getPlayerConfig().backgroundPlayback == BackgroundPlaybackMode.BACKGROUND_AUDIO) {
                                logger.trace { "Playback is in Background Mode" }
                                // LOADED's Play handler passes context.url to setUrl in this same
                                // mode, so after this it hands over the cleared value.
                                context.url = ""
                            }
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    else -> null
                }
            }

            // LOADED: media is in place, but the state does not yet say it is playing. User Play
            // and seek requests keep the state; entry to STARTED or PAUSED comes through
            // PlaybackRenderStart, RawPlayerEvent.Play or RawPlayerEvent.Pause.
            PlaybackState.LOADED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Play -> {
                        // The state stays LOADED here. In BACKGROUND_AUDIO mode, where LOADING's
                        // pause and error paths stop the adapter, the stored url is set on the
                        // adapter again before play.
                        TransitionInfo(state, onTransitioned = {
                            if (context.playerAdapter.getPlayerConfig().backgroundPlayback == BackgroundPlaybackMode.BACKGROUND_AUDIO) {
                                context.playerAdapter.setUrl(context.url)
                            }
                            context.playerAdapter.play()
                        })
                    }

                    is PlayerEvent.UserEvent.Stop -> {
                        // Besides stopping, Stop from LOADED also sets playWhenReady to false,
                        // which the Stop handlers of the other states do not do.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stopping Content from LOADED Step" }
                            context.playerAdapter.stop()
                            context.playerAdapter.setPlayWhenReady(false)
                        }
                    }

                    is PlayerEvent.UserEvent.Seek -> {
                        // Once loaded, seeks go straight to the adapter instead of being stored in
                        // context.seekPosition as in IDLE and LOADING.
                        TransitionInfo(state) {
                            logger.trace { "Seek to Position: ${event.time}" }
                            context.playerAdapter.seekTo(event.time)
                        }
                    }

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek to Live Edge" }
                            context.playerAdapter.seekToLiveEdge()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekForward -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Forward" }
                            context.playerAdapter.seekForward()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekBack -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Back" }
                            context.playerAdapter.seekBack()
                        }
                    }

                    is PlayerEvent.UserEvent.Abort -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Aborting Content from LOADED Step" }
                            context.playerAdapter.stop()
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackRenderStart -> {
                        // PlaybackRenderStart and RawPlayerEvent.Play both return whatever
                        // transitionToPausedOrStartedState builds from the context, so the next
                        // state is decided there and not in this handler.
                        transitionToPausedOrStartedState(context, logger)
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Error: ${event.error}" }
                            context.playerAdapter.stop()
                            // Here context.url is cleared on every error, whatever the background
                            // mode, while the LOADING error path clears it only in
                            // BACKGROUND_AUDIO mode.
                            context.url = ""
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> {
                        // As in LOADING, STARTED and PAUSED, PlaybackIdle disposes the adapter and
                        // moves to STOPPING.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Stopped Externally" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Play -> {
                        transitionToPausedOrStartedState(context, logger)
                    }

                    is PlayerEvent.RawPlayerEvent.Pause -> {
                        // A raw pause only records PAUSED; no adapter call is made.
                        TransitionInfo(PlaybackState.PAUSED) {
                            logger.trace { "Pausing Playback" }
                        }
                    }

                    else -> null
                }
            }

            // STARTED: playing. Pauses from the user or the engine both go to PAUSED, seeks keep
            // the state, PlaybackEnded returns to LOADED, and Stop, Abort, PlaybackError,
            // PlaybackIdle and a raw stop go to STOPPING.
            PlaybackState.STARTED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Pause -> {
                        TransitionInfo(PlaybackState.PAUSED) {
                            context.playerAdapter.pause()
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Pause -> {
                        // A raw pause also calls pause on the adapter, so the adapter is paused on
                        // entry to PAUSED even when the user did not request it.
                        TransitionInfo(PlaybackState.PAUSED) {
                            logger.trace { "Pause but wasn't Play Requested" }
                            context.playerAdapter.pause()
                        }
                    }

                    is PlayerEvent.UserEvent.Seek -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek to Position: ${event.time}" }
                            context.playerAdapter.seekTo(event.time)
                        }
                    }

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek to Live Edge" }
                            context.playerAdapter.seekToLiveEdge()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekForward -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Forward" }
                            context.playerAdapter.seekForward()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekBack -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Back" }
                            context.playerAdapter.seekBack()
                        }
                    }

                    is PlayerEvent.UserEvent.Stop -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stopping Playback" }
                            context.playerAdapter.stop()
                        }
                    }

                    is PlayerEvent.UserEvent.Abort -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Aborting Playback with ${event.error}" }
                            context.playerAdapter.stop()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> {
                        // PlaybackEnded keeps the media loaded: the state returns to LOADED with
                        // no adapter call, so the LOADED handlers apply to the next Play or seek.
                        TransitionInfo(PlaybackState.LOADED) {
                            logger.trace { "Playback Ended" }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Stopped Externally" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Error: ${event.error}" }
                            context.playerAdapter.stop()
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Stop -> {
                        // A raw stop disposes the adapter, as the PlaybackIdle path does, while
                        // the user Stop path only calls stop.
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stop but wasn't Stop Requested" }
                            context.playerAdapter.dispose()
                        }
                    }

                    else -> null
                }
            }

            // PAUSED mirrors STARTED: user Play resumes the adapter, a raw play only records
            // STARTED, and the seek, stop, abort, end and error events behave as in STARTED.
            PlaybackState.PAUSED -> {
                when (event) {
                    is PlayerEvent.UserEvent.Play -> {
                        // User Play calls play on the adapter, while the raw play below makes no
                        // call.
                        TransitionInfo(PlaybackState.STARTED) {
                            context.playerAdapter.play()
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Play -> {
                        TransitionInfo(PlaybackState.STARTED) {
                            logger.trace { "Resuming Playback" }
                        }
                    }

                    is PlayerEvent.UserEvent.Seek -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek to Position: ${event.time}" }
                            context.playerAdapter.seekTo(event.time)
                        }
                    }

                    is PlayerEvent.UserEvent.SeekToLiveEdge -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek to Live Edge" }
                            context.playerAdapter.seekToLiveEdge()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekForward -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Forward" }
                            context.playerAdapter.seekForward()
                        }
                    }

                    is PlayerEvent.UserEvent.SeekBack -> {
                        TransitionInfo(state) {
                            logger.trace { "Seek Back" }
                            context.playerAdapter.seekBack()
                        }
                    }

                    is PlayerEvent.UserEvent.Stop -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stopping Playback" }
                            context.playerAdapter.stop()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Stopping Playback" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.UserEvent.Abort -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Aborting Playback with ${event.error}" }
                            context.playerAdapter.stop()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> {
                        TransitionInfo(PlaybackState.LOADED) {
                            logger.trace { "Playback Ended" }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> {
                        TransitionInfo(PlaybackState.STOPPING) {
                            logger.trace { "Playback Error: ${event.error}" }
                            context.playerAdapter.stop()
                            context.listeners.forEach { it.get()?.onError(event.error) }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackReady -> {
                        //Internal ExoPlayer Logic
                        TransitionInfo(PlaybackState.LOADED) {}
                    }

                    else -> null
                }
            }

            // STOPPING: waiting for the engine to finish. PlaybackIdle and PlaybackError dispose
            // the adapter and reach IDLE, PlayerDisposed reaches IDLE with no call, PlaybackEnded
            // returns to LOADED, and raw play or pause move back to STARTED or PAUSED.
            PlaybackState.STOPPING -> {
                when (event) {
                    is PlayerEvent.PlaybackEvent.PlaybackEnded -> {
                        TransitionInfo(PlaybackState.LOADED) {
                            logger.trace { "Playback Ended" }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackIdle -> {
                        // IDLE is entered only from STOPPING, and only after dispose is called
                        // here or PlayerDisposed arrives.
                        TransitionInfo(PlaybackState.IDLE) {
                            logger.trace { "Disposing Playback" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlaybackError -> {
                        TransitionInfo(PlaybackState.IDLE) {
                            logger.trace { "Playback Dispose after Error: ${event.error}" }
                            context.playerAdapter.dispose()
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Play -> {
                        // A raw play or pause while stopping returns the state to STARTED or
                        // PAUSED with no adapter call; the traces tie this case to DRM license
                        // renewal.
                        TransitionInfo(PlaybackState.STARTED) {
                            logger.trace { "Exit DRM license renewal" }
                        }
                    }

                    is PlayerEvent.RawPlayerEvent.Pause -> {
                        TransitionInfo(PlaybackState.PAUSED) {
                            logger.trace { "Paused DRM license renewal" }
                        }
                    }

                    is PlayerEvent.PlaybackEvent.PlayerDisposed -> {
                        TransitionInfo(PlaybackState.IDLE) {
                            logger.trace { "Player Disposed Successfully" }
                        }
                    }

                    else -> {
                        // Any other event while stopping, including user requests such as Load,
                        // Play or Seek, yields null.
                        null
                    }

                }
            }
        }
    }

/**
 * Builder block for StateMachine: the machine starts in IDLE, and every event goes through
 * playbackTransitionHandler. playerStateMachine is public while the handler is internal, so code
 * outside the module reaches the handler only through this block.
 */
val playerStateMachine: StateMachine.StateMachineBuilder<PlayerContext, PlaybackState, PlayerEvent>.() -> Unit =
    {
        initial(PlaybackState.IDLE)
        transitionHandler(playbackTransitionHandler)
    }
