/*
 * Ties a stream-concurrency service to a player's lifecycle. It reserves a stream before load when
 * configured, deletes it on pause, idle or stream end, and reserves it again on resume. While
 * playback runs, it sends a periodic reservation heartbeat. The init block registers a preload
 * step, two state-change steps and a listener on the player, and these share the pause flag, the
 * heartbeat-started flag and the failure counter. Every reservation goes through
 * putStreamAndHandleResult, which counts consecutive failures and aborts the player on a
 * server-category error or when the configured maximum is reached. The heartbeat runs on its own
 * HandlerThread, whose handler launches each put on the IO coroutine scope and reposts a delayed
 * message after every tick.
 */
package com.ixletor.vstb7.streamconcurrency.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyFactory
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyManager
import com.ixletor.vstb7.streamconcurrency.StreamConcurrencyService
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A class that defines the implementation for the [StreamConcurrencyManager].
 *
 * @property player the player for playback.
 * @property platformAuthorizer the platform authorizer responsible for authorizing all network calls
 * @property streamConcurrencyConfiguration used for configuring the Stream Concurrency API
 *
 * @see StreamConcurrencyManager
 */
internal class StreamConcurrencyManagerImpl(
    override val player: ComposablePlayer,
    override val platformAuthorizer: PlatformAuthorizer,
    override val streamConcurrencyConfiguration: StreamConcurrencyManager.StreamConcurrencyConfiguration,
) : StreamConcurrencyManager {

    /**
     * Volatile so that a start or stop done in one callback's thread is seen by the others; the
     * flag keeps a second heartbeat thread from being created and a missing one from being
     * stopped.
     */
    @Volatile
    private var isStreamConcurrencyHeartbeatSyncStarted: Boolean = false
    /**
     * Each assignment recomputes isPlaybackStateChanged, which is true only when the new state
     * differs from the previous one, so a repeated report such as PAUSED then PAUSED does nothing
     * in the state-change step; starting at IDLE means an initial IDLE report is ignored.
     */
    private var playbackStateChangeObserver: PlaybackState by Delegates.observable(PlaybackState.IDLE) { _, oldValue, newValue ->
        isPlaybackStateChanged = oldValue != newValue
    }
    /**
     * Counts consecutive failed puts from every source (preload, resume and heartbeat) and is
     * reset to zero by the first success.
     */
    private var numberOfStreamPutFailures: Int = 0
    /**
     * Set when a pause has deleted the stream; it tells the STARTED branch to put the stream back
     * and the IDLE branch that there is nothing left to delete.
     */
    private var isPlaybackPaused: Boolean = false
    private var streamConcurrencyHeartbeatSyncHandler: StreamConcurrencyHeartbeatSyncHandler? = null
    private var streamConcurrencyHeartbeatSyncHandlerThread: HandlerThread? = null
    /**
     * SupervisorJob keeps one failed put or delete launch from cancelling the scope and every
     * later launch.
     */
    private var coroutineScope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var isPlaybackStateChanged: Boolean = false
    internal val streamConcurrencyService: StreamConcurrencyService =
        StreamConcurrencyFactory.createStreamConcurrencyService(
            streamConcurrencyConfiguration.streamConcurrencyEndPointURL,
            platformAuthorizer
        )

    private val internalPlayerListener: Player.Listener = object : Player.Listener {

        /**
         * Called when the media stream has ended.
         */
        override fun onStreamEnded() {
            logger.trace { "Stream deleted on playback ended" }
            // The delete is launched on the IO scope and not awaited, so the heartbeat is stopped
            // right away without waiting for the network call.
            coroutineScope?.launch {
                streamConcurrencyService.deleteStream(platformClient = streamConcurrencyConfiguration.platformClient)
            }
            if (isStreamConcurrencyHeartbeatSyncStarted) {
                stopStreamConcurrencyHeartbeatSync()
            }
        }
    }

    init {
        configureStreamConcurrency()
        player.addListener(listener = internalPlayerListener)
    }

    private fun configureStreamConcurrency() {
        configurePreLoadTask()
        configureHeartBeatTask()
        configureStateChangeTask()
    }

    /**
     * Configure the [player] to reserve a stream when the player is loading the playback.
     */
    private fun configurePreLoadTask() {
        // Configure the player for a preLoadTask to do the stream put operation
        with(streamConcurrencyConfiguration) {
            // When this is false nothing is put before playback, and the first reservation comes
            // from the first heartbeat tick, one sync interval after STARTED.
            if (reserveStreamOnPlayerLoad) {
                player.addPreLoadStep {
                    logger.trace { "preload stream put" }
                    // Runs as a player preload step, so a failed put here can abort the player
                    // before playback begins.
                    streamConcurrencyService.putStreamAndHandleResult(platformClient = platformClient, player = player)
                }
            }
        }
    }

    /**
     * Configure the [player] to start or stop the heartbeat sync on changes of the playback state of the player.
     */
    private fun configureHeartBeatTask() {
        // Both this step and the state-change step react to STARTED; the started flag makes sure
        // only one of them creates the heartbeat thread.
        player.addStateChangeStep { composablePlayer ->
            when (composablePlayer.playbackState) {
                PlaybackState.STARTED -> {
                    if (!isStreamConcurrencyHeartbeatSyncStarted) {
                        startStreamConcurrencyHeartbeatSync()
                    }
                }
                // STOPPING only ends the heartbeat; the stream itself is deleted by the IDLE,
                // PAUSED or stream-ended paths.
                PlaybackState.STOPPING -> {
                    if (isStreamConcurrencyHeartbeatSyncStarted) {
                        stopStreamConcurrencyHeartbeatSync()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Configure the [player] to put or delete the stream on changes of the playback state of the player.
     */
    private fun configureStateChangeTask() {
        // Configure the player for a stateChangeStep for `STARTED` : to start the stream heartbeat and do a stream put
        // after a pause, and for a `PAUSED` and `IDLE` : to do a stream delete
        player.addStateChangeStep { composablePlayer ->
            playbackStateChangeObserver = composablePlayer.playbackState
            // Example: STARTED, PAUSED, STARTED, IDLE gives delete and stop on PAUSED, then
            // heartbeat start and put on STARTED, then delete and stop on IDLE.
            if (isPlaybackStateChanged) {
                when (composablePlayer.playbackState) {
                    PlaybackState.IDLE -> {
                        // Skipped after a pause because the PAUSED branch already deleted the
                        // stream and nothing has been put since.
                        if (!isPlaybackPaused) {
                            logger.trace { "stream deleted when playback state changed to ${composablePlayer.playbackState}" }
                            streamConcurrencyService.deleteStream(platformClient = streamConcurrencyConfiguration.platformClient)
                            if (isStreamConcurrencyHeartbeatSyncStarted) {
                                stopStreamConcurrencyHeartbeatSync()
                            }
                        }
                    }
                    PlaybackState.PAUSED -> {
                        logger.trace { "stream deleted when playback state changed to ${composablePlayer.playbackState}" }
                        streamConcurrencyService.deleteStream(platformClient = streamConcurrencyConfiguration.platformClient)
                        if (isStreamConcurrencyHeartbeatSyncStarted) {
                            stopStreamConcurrencyHeartbeatSync()
                        }
                        // Recorded so the next STARTED puts the stream again and a following IDLE
                        // does not delete it twice.
                        isPlaybackPaused = true
                    }
                    PlaybackState.STARTED -> {
                        if (!isStreamConcurrencyHeartbeatSyncStarted) {
                            startStreamConcurrencyHeartbeatSync()
                        }
                        // Only a resume after a pause puts at once; a first STARTED relies on the
                        // preload put or the heartbeat.
                        if (isPlaybackPaused) {
                            logger.trace { "stream put when playback state changed to ${composablePlayer.playbackState}" }
                            streamConcurrencyService.putStreamAndHandleResult(
                                platformClient = streamConcurrencyConfiguration.platformClient,
                                player = player
                            )
                            isPlaybackPaused = false
                        }
                    }
                    else -> Unit // do nothing
                }
            }
        }
    }

    /**
     * Starts periodic Stream Concurrency Heartbeat sync
     */
    private fun startStreamConcurrencyHeartbeatSync() {
        // A fresh thread is created on every start, since stop quits the old one and drops it; a
        // quit HandlerThread is never reused.
        streamConcurrencyHeartbeatSyncHandlerThread = HandlerThread("ComposablePlayer", Process.THREAD_PRIORITY_BACKGROUND)

        // Set before the thread starts, so a STARTED step that arrives meanwhile does not create a
        // second thread.
        isStreamConcurrencyHeartbeatSyncStarted = true

        // Start Stream Concurrency sync in new thread looper so it doesn't run in the main thread.
        streamConcurrencyHeartbeatSyncHandlerThread?.run {
            // The thread must be running before its looper is read for the handler below.
            start()

            streamConcurrencyHeartbeatSyncHandler = StreamConcurrencyHeartbeatSyncHandler(
                looper = looper,
                streamConcurrencyService = streamConcurrencyService,
                platformClient = streamConcurrencyConfiguration.platformClient,
                streamConcurrencySyncIntervalMs = streamConcurrencyConfiguration.streamConcurrencySyncIntervalMs
            )

            logger.trace { "Starting Stream Concurrency Heartbeat" }
            // The first message is delayed by the full interval, so the first heartbeat put comes
            // one interval after the start.
            streamConcurrencyHeartbeatSyncHandler?.scheduleStreamConcurrencyHeartbeatSync()
        }
    }

    /**
     * Stops periodic Stream Concurrency Heartbeat sync
     */
    private fun stopStreamConcurrencyHeartbeatSync() {
        logger.trace { "Stopping Stream Concurrency Heartbeat" }

        streamConcurrencyHeartbeatSyncHandlerThread?.run {
            // Quitting ends the looper and drops the pending delayed message, which breaks the
            // heartbeat loop; a put already launched on the coroutine scope still completes.
            if (isAlive) {
                quit()
            }
        }

        streamConcurrencyHeartbeatSyncHandlerThread = null

        streamConcurrencyHeartbeatSyncHandler = null

        isStreamConcurrencyHeartbeatSyncStarted = false
    }

    /**
     * Extension for [StreamConcurrencyService.putStream] for additional error handling. This extension aborts the player
     * once the maximum number of configured stream put failures has been reached or if the returned error is a Server Error.
     *
     * @param platformClient [PlatformClient] for making network calls.
     * @param player [ComposablePlayer] for aborting playback.
     *
     * @see StreamConcurrencyService.putStream
     */
    private suspend fun StreamConcurrencyService.putStreamAndHandleResult(platformClient: PlatformClient, player: ComposablePlayer) {
        // Example with a maximum of 3: two failed puts only log, and the third aborts the player;
        // a success in between resets the count to zero. A server-category error aborts on the
        // first failure, whatever the count.
        when (val putStreamResult = putStream(platformClient)) {
            is Result.Failure -> {
                val failureCount = synchronized(this@StreamConcurrencyManagerImpl) { ++numberOfStreamPutFailures }
                val error = putStreamResult.value

                logger.error { "putStream failed with $error" }

                // 131072 is the server error category
                val isServerError = error.doesBelongToCategory(131072)
                logger.error { "Is Server Error: $isServerError" }

                // The comparison is greater-or-equal, so a maximum of 1 aborts on the very first
                // failure.
                val isMaxFailuresReached = failureCount >= streamConcurrencyConfiguration.streamConcurrencyMaxAllowedFailures
                logger.trace { "Is Max Failures Reached: $isMaxFailuresReached" }

                if (isServerError || isMaxFailuresReached) {
                    logger.trace { "Stopping Stream Concurrency sync and aborting playback." }
                    player.abort(error)
                }
            }
            is Result.Success -> {
                synchronized(this@StreamConcurrencyManagerImpl) { numberOfStreamPutFailures = 0 }

                logger.trace { "putStream succeeded" }
            }
        }
    }

    /**
     * A handler class for running [putStreamAndHandleResult] in a loop with the specified interval.
     */
    inner class StreamConcurrencyHeartbeatSyncHandler constructor(
        looper: Looper,
        val streamConcurrencyService: StreamConcurrencyService,
        private val platformClient: PlatformClient,
        private val streamConcurrencySyncIntervalMs: Long
    ) : Handler(looper) {

        /**
         * Each message launches one put on the IO scope, so the handler thread never blocks on the
         * network, and then reposts itself. Ticks are spaced from message delivery, not from the
         * end of the previous put, so a put slower than the interval can overlap the next one.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            coroutineScope?.launch {
                logger.trace { "heartbeat stream put" }
                streamConcurrencyService.putStreamAndHandleResult(
                    platformClient = streamConcurrencyConfiguration.platformClient,
                    player = player
                )
            }
            scheduleStreamConcurrencyHeartbeatSync()
        }

        /**
         * Schedules [putStreamAndHandleResult] with the specified interval.
         */
        internal fun scheduleStreamConcurrencyHeartbeatSync() {
            logger.trace { "Scheduling next Stream Concurrency Heartbeat" }
            // The message carries nothing; handleMessage treats every message alike, and each
            // delivery schedules exactly one successor.
            sendEmptyMessageDelayed(0, streamConcurrencySyncIntervalMs)
        }
    }
}
