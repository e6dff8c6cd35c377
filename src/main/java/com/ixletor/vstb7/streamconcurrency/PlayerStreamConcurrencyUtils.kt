/*
 * Ties stream-concurrency service calls to the lifecycle of a ComposablePlayer, using top-level
 * state that every configured player in the process shares. Each configure function first resets
 * that state once per player hashCode, lazily creates the coroutine scope, and then registers
 * preload or playback-state steps on the player. The preload step puts the stream. State changes
 * delete the stream on pause or idle, put it again when playback resumes from a pause, and start
 * or stop a heartbeat that runs on its own HandlerThread. The heartbeat reads the service, client
 * and interval saved by configureHeartBeatTask, so that call must happen before any start.
 */
package com.ixletor.vstb7.streamconcurrency

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.platform.PlatformClient
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.streamconcurrency.internal.logger
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Created with a SupervisorJob on Dispatchers.IO by the first configure call, set to null by
 * resetStreamConcurrency, and recreated by the next configure call.
 */
var coroutineScope: CoroutineScope? = null
private var isPlaybackPaused = false
private var isPlaybackStateChanged = false
@Volatile
private var isStreamConcurrencyHeartbeatSyncStarted = false
private var preferredPlatformClient: PlatformClient? = null
private var preferredStreamConcurrencyService: StreamConcurrencyService? = null
private var streamConcurrencyHeartbeatSyncHandler: StreamConcurrencyHeartbeatSyncHandler? = null
private var streamConcurrencyHeartbeatSyncHandlerThread: HandlerThread? = null
/**
 * Default interval, restored by resetStreamConcurrency and replaced only in
 * configureHeartBeatTask.
 */
private var preferredStreamConcurrencySyncIntervalMs = 5000L

/**
 * Each assignment sets isPlaybackStateChanged to whether the state differs from the previous one.
 * For example, PAUSED followed by PAUSED gives false, so the repeated callback is skipped.
 */
private var playbackStateChangeObserver: PlaybackState by Delegates.observable(PlaybackState.IDLE) { _, old, new ->
  isPlaybackStateChanged = old != new
}

/**
 * Holds the hashCodes of players whose shared state has already been reset; entries are only ever
 * added.
 */
private var streamConcurrencyResetCompleted: MutableList<Int> = mutableListOf()
/**
 * While true, configureHeartBeatTask starts the heartbeat at once; once false, the heartbeat waits
 * for a STARTED state.
 */
private var isOnlyStreamConcurrencyHeartbeatNeeded = true

/**
 * Enable Stream put or delete or synchronization based on playback state changes
 *
 * @param streamConcurrencyService Provides capabilities to verify if stream can be put or deleted
 * @param platformClient PlatformClient from the platform SDK
 * @param streamConcurrencySyncIntervalMs Time in milliseconds to synchronize the stream concurrency status
 */
@Deprecated("Use StreamConcurrencyFactory.createStreamConcurrencyManager instead.")
public fun ComposablePlayer.configureStreamConcurrencyTasks(streamConcurrencyService: StreamConcurrencyService,
                                                     platformClient: PlatformClient,
                                                     streamConcurrencySyncIntervalMs: Long = 5000L) {
  // Resets the shared state only the first time this player is seen. This must run before the
  // scope check, because a reset sets the scope to null.
  if (!streamConcurrencyResetCompleted.contains(this.hashCode())) {
    resetStreamConcurrency(this)
  }
  if(coroutineScope == null){
    coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  }
  // Cleared before configureHeartBeatTask runs so that the heartbeat does not start at configure
  // time but on the first STARTED state.
  isOnlyStreamConcurrencyHeartbeatNeeded = false
  this.configurePreLoadTask(streamConcurrencyService, platformClient)
  this.configureHeartBeatTask(streamConcurrencyService, platformClient, streamConcurrencySyncIntervalMs)
  this.configureStateChangeTask(streamConcurrencyService, platformClient)
}

/**
 * Enable Stream put when player preload
 *
 * @param streamConcurrencyService Provides capabilities to verify if stream can be put or deleted
 * @param platformClient PlatformClient from the platform SDK
 */
@Deprecated("Use StreamConcurrencyFactory.createStreamConcurrencyManager instead.")
public fun ComposablePlayer.configurePreLoadTask(streamConcurrencyService: StreamConcurrencyService,
                                                 platformClient: PlatformClient) {
  if (!streamConcurrencyResetCompleted.contains(this.hashCode())) {
    resetStreamConcurrency(this)
  }
  if(coroutineScope == null){
    coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  }
  // The step calls a suspend function, so it runs as a suspending block.
  this.addPreLoadStep { 
    logger.trace { "preload stream put" }
    putStreamAndHandleResult(streamConcurrencyService, platformClient, this)
  }
}

/**
 * Enables the Heart beat mechanism to synchronize the stream concurrency status between the client and the server.
 *
 * @param streamConcurrencyService Provides capabilities to verify if stream can be put or deleted
 * @param platformClient PlatformClient from the platform SDK
 * @param streamConcurrencySyncIntervalMs Time in milliseconds to synchronize the stream concurrency status
 */
@Deprecated("Use StreamConcurrencyFactory.createStreamConcurrencyManager instead.")
public fun ComposablePlayer.configureHeartBeatTask(streamConcurrencyService: StreamConcurrencyService,
                                            platformClient: PlatformClient,
                                            streamConcurrencySyncIntervalMs: Long = 5000L) {
  if (!streamConcurrencyResetCompleted.contains(this.hashCode())) {
    resetStreamConcurrency(this)
  }
  if(coroutineScope == null){
    coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  }
  // Stored globally because startStreamConcurrencyHeartbeatSync reads these values instead of
  // taking them as arguments.
  preferredStreamConcurrencyService = streamConcurrencyService
  preferredPlatformClient = platformClient
  preferredStreamConcurrencySyncIntervalMs = streamConcurrencySyncIntervalMs

  // Applies when heartbeat-only setup is used, for example when configureHeartBeatTask is called
  // directly after a reset.
  if(isOnlyStreamConcurrencyHeartbeatNeeded && !isStreamConcurrencyHeartbeatSyncStarted){
    startStreamConcurrencyHeartbeatSync(this)
  }

  // Stops a running heartbeat when the player begins stopping, whichever configure path started
  // it.
  this.addStateChangeStep {
    when(it.playbackState){
      PlaybackState.STOPPING -> {
        if (isStreamConcurrencyHeartbeatSyncStarted){
          stopStreamConcurrencyHeartbeatSync()
        }
      }
      else -> {}
    }
  }
}

/**
 * Enabled Stream put, delete operations based on Playback state changes of the player.
 *
 * @param streamConcurrencyService Provides capabilities to verify if stream can be put or deleted
 * @param platformClient PlatformClient from the platform SDK
 */
@Deprecated("Use StreamConcurrencyFactory.createStreamConcurrencyManager instead.")
public fun ComposablePlayer.configureStateChangeTask(streamConcurrencyService: StreamConcurrencyService,
                                              platformClient: PlatformClient) {
  if (!streamConcurrencyResetCompleted.contains(this.hashCode())) {
    resetStreamConcurrency(this)
  }
  if(coroutineScope == null){
    coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  }
  // The assignment updates isPlaybackStateChanged, so the block below runs only on a real
  // transition.
  this.addStateChangeStep {
    playbackStateChangeObserver = it.playbackState
    if(isPlaybackStateChanged) {
      isOnlyStreamConcurrencyHeartbeatNeeded = false
      when (it.playbackState) {
        PlaybackState.STARTED -> {
          if (!isOnlyStreamConcurrencyHeartbeatNeeded && !isStreamConcurrencyHeartbeatSyncStarted) {
            startStreamConcurrencyHeartbeatSync(this)
          }
          // The first put happens in the preload step, so this branch puts again only on a resume.
          // For example, STARTED without a put, then PAUSED deletes the stream and stops the
          // heartbeat, then STARTED restarts the heartbeat and puts the stream.
          if (isPlaybackPaused) {
            logger.trace { "stream put when playback state changed to ${this.playbackState}" }
            putStreamAndHandleResult(streamConcurrencyService, platformClient, this)
            isPlaybackPaused = false
          }
        }
        PlaybackState.PAUSED -> {
          logger.trace { "stream deleted when playback state changed to ${this.playbackState}" }
          streamConcurrencyService.deleteStream(platformClient)
          if(isStreamConcurrencyHeartbeatSyncStarted) {
            stopStreamConcurrencyHeartbeatSync()
          }
          isPlaybackPaused = true
        }
        // After a pause the stream is already deleted, so IDLE deletes it only if playback was not
        // paused.
        PlaybackState.IDLE -> {
          if (!isPlaybackPaused) {
            logger.trace { "stream deleted when playback state changed to ${this.playbackState}" }
            streamConcurrencyService.deleteStream(platformClient)
            if(isStreamConcurrencyHeartbeatSyncStarted) {
              stopStreamConcurrencyHeartbeatSync()
            }
          }
        }
        else -> {
        }
      }
    }
  }
}

/**
 * Each call creates and starts a new background HandlerThread. If the saved service or client is
 * null, no handler is built and nothing is scheduled.
 */
private fun startStreamConcurrencyHeartbeatSync(player: ComposablePlayer) {
  streamConcurrencyHeartbeatSyncHandlerThread =
          HandlerThread("ComposablePlayer", Process.THREAD_PRIORITY_BACKGROUND)
  streamConcurrencyHeartbeatSyncHandlerThread!!.start()
  isStreamConcurrencyHeartbeatSyncStarted = true
  streamConcurrencyHeartbeatSyncHandler = preferredStreamConcurrencyService?.let {
    preferredPlatformClient?.let { it1 ->
      StreamConcurrencyHeartbeatSyncHandler(streamConcurrencyHeartbeatSyncHandlerThread!!.looper, it,
        it1, preferredStreamConcurrencySyncIntervalMs, player)
    }
  }
  logger.trace { "Starting Stream Concurrency Heartbeat" }
  streamConcurrencyHeartbeatSyncHandler?.scheduleStreamConcurrencyHeartbeatSync()
}

/**
 * Quits the thread only if it is alive, then drops all references so that the next start builds a
 * fresh thread and handler.
 */
private fun stopStreamConcurrencyHeartbeatSync() {
  logger.trace { "Stopping Stream Concurrency Heartbeat" }
  if (streamConcurrencyHeartbeatSyncHandlerThread?.isAlive == true) {
    streamConcurrencyHeartbeatSyncHandlerThread?.quit()
  }
  streamConcurrencyHeartbeatSyncHandlerThread = null
  streamConcurrencyHeartbeatSyncHandler = null
  isStreamConcurrencyHeartbeatSyncStarted = false
}

/**
 * Restores every shared field to its default and records the player's hashCode so later configure
 * calls for the same player skip the reset.
 */
private fun resetStreamConcurrency(player: ComposablePlayer) {
  isPlaybackPaused = false
  preferredStreamConcurrencySyncIntervalMs = 5000L
  preferredStreamConcurrencyService = null
  preferredPlatformClient = null
  coroutineScope?.cancel()
  coroutineScope = null
  isPlaybackStateChanged = false
  playbackStateChangeObserver = PlaybackState.IDLE
  isOnlyStreamConcurrencyHeartbeatNeeded = true
  isStreamConcurrencyHeartbeatSyncStarted = false
  streamConcurrencyHeartbeatSyncHandlerThread?.quit()
  streamConcurrencyHeartbeatSyncHandler = null
  streamConcurrencyHeartbeatSyncHandlerThread = null
  streamConcurrencyResetCompleted.add(player.hashCode())
  logger.trace { "Stream Concurrency reset completed for player ${player.hashCode()}" }
}

/**
 * A success only logs. A failure whose error belongs to category 131072 aborts the player with
 * that error, while other failures are only logged and playback continues.
 */
private suspend fun putStreamAndHandleResult(streamConcurrencyService: StreamConcurrencyService,
                                   platformClient: PlatformClient,
                                     player: ComposablePlayer) {
  when (val putStreamResult = streamConcurrencyService.putStream(platformClient)) {
      is Result.Success -> {
        logger.trace { "putStream succeeded" }
      }
      is Result.Failure -> {
        val error = putStreamResult.value
        logger.error { "putStream failed with $error" }
        // errors of this category end the playback
        if(error.doesBelongToCategory(131072)){
          player.abort(error)
        }
      }
    }
}

/**
 * The heartbeat of the deprecated API: every interval it puts the client's stream again on this
 * file's shared scope, aborting the player on a server-category error.
 */
private class StreamConcurrencyHeartbeatSyncHandler(
  looper: Looper,
  private val streamConcurrencyService: StreamConcurrencyService,
  private val platformClient: PlatformClient,
  private val streamConcurrencySyncIntervalMs: Long,
  private val player: ComposablePlayer
) : Handler(looper) {

  override fun handleMessage(msg: Message) {
    super.handleMessage(msg)
    coroutineScope?.launch {
      putStreamAndHandleResult(streamConcurrencyService, platformClient, player)
    }
    scheduleStreamConcurrencyHeartbeatSync()
  }

  fun scheduleStreamConcurrencyHeartbeatSync() {
    sendEmptyMessageDelayed(0, streamConcurrencySyncIntervalMs)
  }
}
