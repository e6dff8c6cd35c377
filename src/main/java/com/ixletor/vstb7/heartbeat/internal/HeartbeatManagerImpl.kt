/*
 * Ties a player's lifecycle to two remote services: a periodic heartbeat sync and a stream
 * concurrency record held per device. At construction it normalises the live timing data, builds
 * the live timeline helpers and registers three player steps (pre-load, state change and
 * heartbeat) plus a stream-ended listener. The state-change step starts the sync on a background
 * HandlerThread when playback starts and stops it on pause, stop or idle. Each sync result updates
 * the shared live and 360 timing data, which the heartbeat step later reads to send timeline
 * events. Concurrency PUT and DELETE calls are queued and drained one per heartbeat step.
 */
package com.ixletor.vstb7.heartbeat.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.heartbeat.HeartbeatFactory
import com.ixletor.vstb7.heartbeat.HeartbeatManager
import com.ixletor.vstb7.heartbeat.HeartbeatService
import com.ixletor.vstb7.heartbeat.StreamConcurrencyService
import com.ixletor.vstb7.heartbeat.internal.action.BlackoutActionHandler
import com.ixletor.vstb7.heartbeat.internal.action.HeartbeatActionHandler
import com.ixletor.vstb7.heartbeat.internal.live.event.overflow.OverflowEventHandler
import com.ixletor.vstb7.heartbeat.internal.live.event.regular.RegularEventHandler
import com.ixletor.vstb7.heartbeat.internal.live.model.Live360DegreeStreamData
import com.ixletor.vstb7.heartbeat.internal.live.model.LiveStreamData
import com.ixletor.vstb7.heartbeat.internal.live.programswitch.LiveProgramSwitchHandler
import com.ixletor.vstb7.heartbeat.internal.live.threesixtydegree.Live360DegreeStreamHandler
import com.ixletor.vstb7.heartbeat.internal.model.LiveEventFinalizerID
import com.ixletor.vstb7.heartbeat.model.HeartbeatResponse
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.EventSender
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.util.iso8601UTCDateToEpochTime
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class HeartbeatManagerImpl(
    internal val context: HeartbeatManagerContext,
    override var heartbeatToken: String,
    override val player: ComposablePlayer,
    private val liveStreamData: LiveStreamData,
    private val live360DegreeStreamData: Live360DegreeStreamData
) : HeartbeatManager {

    /**
     * Non-null only while a sync loop is running; stopHeartbeatSync nulls it so that the next
     * STARTED state builds a new thread.
     */
    private var heartbeatSyncHandlerThread: HandlerThread? = null
    /**
     * Bound to the looper of heartbeatSyncHandlerThread and replaced together with it.
     */
    private var heartbeatSyncHandler: HeartbeatSyncHandler? = null
    /**
     * All network work runs here; stopHeartbeatSync cancels it, and getCoroutineScope replaces it
     * once it is no longer active.
     */
    private var internalCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Written only by the playbackStateChangeObserver delegate; true only when the last assigned
     * state differed from the one before it.
     */
    internal var isPlaybackStateChanged = false
    /**
     * Held while startHeartbeatSync runs so that start requests from overlapping state-change
     * steps are serialised.
     */
    private val mutex = Mutex()

    /**
     * A flag indicating whether this player is in a multi-streaming mode.
     *
     * When enabled, stream records are not deleted when playback becomes inactive.
     */
    override var multiStreamMode: Boolean = context.heartbeatConfiguration.multiStreamMode

    /**
     * A missing config value counts as false, so the record is inserted with the device ID only.
     */
    private val trackViewersCount = context.heartbeatConfiguration.trackViewersCount ?: false

    /**
     * A flag indicating whether a stream record is currently held, so that the next
     * stream concurrency call is a delete.
     *
     * Note that this value is set to `true` whenever a stream record was inserted successfully.
     */
    internal var isStreamConcurrencyDeletedRecordNext: Boolean = false

    /**
     * Assigning the current player state here makes isPlaybackStateChanged report a transition;
     * assigning STARTED twice in a row gives false the second time, so the state-change step acts
     * once per change.
     */
    private var playbackStateChangeObserver by Delegates.observable<PlaybackState>(PlaybackState.IDLE) { _, old, new ->
        isPlaybackStateChanged = old != new
    }

    /**
     * Stays null when no concurrency endpoint URL is configured, and every insert, delete and
     * release path then returns without doing anything.
     */
    override var streamConcurrencyService: StreamConcurrencyService? =
        context.heartbeatConfiguration.streamConcurrencyEndPointURL?.let {
            HeartbeatFactory.createStreamConcurrencyService(
                it,
                context.platformAuthorizer
            )
        }

    /**
     * Used as a FIFO queue: producers call addFirst and processStreamConcurrencyCalls takes
     * removeLastOrNull, so the oldest queued call runs first.
     */
    private val streamConcurrencyCallProcessor = ArrayDeque<suspend () -> Unit>()

    override var heartbeatService: HeartbeatService = HeartbeatFactory.createHeartbeatService(
        contentID = context.contentId,
        deviceID = context.deviceId,
        heartbeatEndpointURL = context.heartbeatConfiguration.heartbeatEndPointURL,
        platformAuthorizer = context.platformAuthorizer,
        headers = context.headers,
        catalogType = context.catalogType,
        primaryContentId = context.primaryContentId
    )

    /**
     * Stops the sync loop when the stream ends and then releases a held record, because no later
     * state change is guaranteed to queue that DELETE.
     */
    private val internalPlayerListener = object : Player.Listener {
        override fun onStreamEnded() {
            context.logger.trace { "Heartbeat stream has ended." }
            stopHeartbeatSync()

            // Release the stream record still held by this device.
            if (isStreamConcurrencyDeletedRecordNext) {
                getCoroutineScope().launch {
                    val streamConcurrencyService = streamConcurrencyService ?: return@launch
                    streamConcurrencyService.deleteStream(context.deviceId).let {
                        when (it) {
                            is Result.Success -> {
                                isStreamConcurrencyDeletedRecordNext = false
                                context.logger.trace { "Stream concurrency record for device ${context.deviceId} successfully released." }
                            }
                            is Result.Failure -> context.logger.trace { "Unable to release record for deviceId: ${context.deviceId}. The stream count may be used." }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets code keep launching work after stopHeartbeatSync has cancelled the scope; a cancelled
     * scope is swapped for a fresh SupervisorJob scope on the IO dispatcher.
     */
    private fun getCoroutineScope(): CoroutineScope {
        if (!internalCoroutineScope.isActive) {
            internalCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        return internalCoroutineScope
    }

    /**
     * Each message it receives triggers one sync; a successful or retried sync posts the next
     * delayed message, which keeps the loop going until the thread quits.
     */
    internal class HeartbeatSyncHandler(
        looper: Looper,
        player: Player,
        internal val heartbeatManager: HeartbeatManagerImpl
    ) : Handler(looper) {

        /**
         * Held weakly so that the handler does not keep the player alive; once the player is gone,
         * sync does nothing and the loop ends.
         */
        private val playerRef = WeakReference(player)
        /**
         * Counts consecutive failed syncs and resets to 0 after any success.
         */
        var numberOfHeartbeatFailures = 0

        /**
         * Runs the network call in the manager's scope, not on the handler thread, and decides
         * from the result whether to reschedule, retry or stop.
         */
        private fun sync() {
            playerRef.get()?.let { player ->
                heartbeatManager.getCoroutineScope().launch {
                    heartbeatManager.context.logger.trace { "Heartbeat syncer started running." }
                    val response = heartbeatManager.heartbeatService.heartbeat(
                        heartbeatManager.heartbeatToken,
                        player.currentEpochTimeMs
                    )
                    // On success the state is updated first, so the actions and the next timeline
                    // check see the new times and token.
                    when (response) {
                        is Result.Success -> {
                            response.value?.let {
                                updateHeartbeatManagerState(it)
                                handleHeartbeatResponseAction(it, player)
                            }
                            // The next sync is posted only after this response has been handled,
                            // so a sync never overlaps the one before it.
                            scheduleHeartbeatSync()
                            numberOfHeartbeatFailures = 0
                        }
                        is Result.Failure -> {
                            handleHeartbeatFailure(response.value, player)
                            ++numberOfHeartbeatFailures
                            heartbeatManager.context.logger.trace { "Heartbeat failed: ${response.value.errorCode}. Number of failures: $numberOfHeartbeatFailures" }
                        }
                    }
                }
            }
        }

        /**
         * Each non-null time in the response replaces the stored Pair of the raw ISO 8601 string
         * and its epoch value; a null field keeps the previous value.
         */
        internal fun updateHeartbeatManagerState(heartbeatResponse: HeartbeatResponse) {
            heartbeatResponse.liveStartTime?.let {
                val streamStartTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.liveStreamData.streamStartTime = streamStartTime
            }

            heartbeatResponse.liveEndTime?.let {
                val streamEndTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.liveStreamData.streamEndTime = streamEndTime
            }

            heartbeatResponse.programStartTime?.let {
                val programStartTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.liveStreamData.programStartTime = programStartTime
            }

            heartbeatResponse.programEndTime?.let {
                val programEndTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.liveStreamData.programEndTime = programEndTime
            }

            // The program boundary is recorded only when assertValidProgramData accepts the data,
            // and the non-null assertions below rely on that check.
            heartbeatManager.liveProgramSwitchHandler?.let { programSwitchHandler ->
                if (programSwitchHandler.assertValidProgramData(
                        heartbeatManager.liveStreamData
                    )
                ) {
                    programSwitchHandler.maybeAddToProgramTimeBoundaryHistory(
                        Pair(
                            heartbeatManager.liveStreamData.programStartTime!!.second!!,
                            heartbeatManager.liveStreamData.programEndTime!!.second!!
                        )
                    )
                }
            }

            // The new token is used by the next sync, because sync reads heartbeatToken on every
            // call.
            heartbeatResponse.heartbeatToken?.let {
                heartbeatManager.heartbeatToken = it
            }

            heartbeatResponse.live360StartTime?.let {
                val live360StartTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.live360DegreeStreamData.streamStartTime = live360StartTime
            }

            heartbeatResponse.live360EndTime?.let {
                val live360EndTime = Pair(it, iso8601UTCDateToEpochTime(it))
                heartbeatManager.live360DegreeStreamData.streamEndTime = live360EndTime
            }
        }

        /**
         * A heartbeat or blackout action that fires its callback ends the sync loop before the
         * player is aborted or sent the event, so no further sync follows.
         */
        internal fun handleHeartbeatResponseAction(
            heartbeatResponse: HeartbeatResponse,
            player: Player
        ) {
            heartbeatResponse.heartbeatAction?.let { heartbeatAction ->
                HeartbeatActionHandler.handleAction(
                    heartbeatAction,
                    heartbeatManager.context.logger
                ) { error ->
                    heartbeatManager.stopHeartbeatSync()
                    player.abort(error!!)
                }
            }

            heartbeatResponse.blackoutAction?.let { blackoutAction ->
                BlackoutActionHandler.handleAction(
                    blackoutAction,
                    heartbeatResponse.blackoutUrl,
                    heartbeatManager.context.logger,
                    BlackoutResponseHandler(player, this)
                )
            }
        }

        /**
         * Decides between retrying and stopping; on stop the loop ends and the player is aborted
         * with the same error.
         */
        internal fun handleHeartbeatFailure(error: Error, player: Player) {
            // A failure with error code 131334 stops the loop at once, whatever the failure count
            // is.
            val stopImmediately = error.errorCode == 131334
            heartbeatManager.context.logger.trace { "Should stop heartbeat: $stopImmediately" }

            // The count is compared before sync increments it. With a maximum of 3, the first
            // three consecutive failures see 0, 1 and 2 and retry, and the fourth sees 3 and
            // stops.
            val shouldStop = numberOfHeartbeatFailures >= heartbeatManager.context.heartbeatConfiguration.heartbeatMaxAllowedFailures
            heartbeatManager.context.logger.trace { "Should stop: $shouldStop" }
            if (stopImmediately || shouldStop) {
                heartbeatManager.context.logger.trace { "Stopping heartbeat service." }
                heartbeatManager.stopHeartbeatSync()
                player.abort(error)
            } else {
                heartbeatManager.context.logger.trace { "Retrying heartbeat." }
                scheduleHeartbeatSync()
            }
        }

        /**
         * Also starts the loop: the first sync runs one full interval after start, not at once.
         */
        fun scheduleHeartbeatSync() {
            heartbeatManager.context.logger.trace { "Scheduling heartbeat message for sending." }
            // Message code 0 carries no meaning, because handleMessage syncs on any message; once
            // the looper has quit, the message is not delivered.
            sendEmptyMessageDelayed(
                0,
                heartbeatManager.context.heartbeatConfiguration.heartbeatSyncIntervalMs
            )
        }

        /**
         * Every delivered message, whatever its code, leads to exactly one sync.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            sync()
        }
    }

    /**
     * Must be called under mutex by the state-change step; it creates a background-priority thread
     * named after the class and schedules the first sync.
     */
    private fun startHeartbeatSync(player: Player) {
        heartbeatSyncHandlerThread =
            HandlerThread(this::class.java.simpleName, Process.THREAD_PRIORITY_BACKGROUND)
        heartbeatSyncHandlerThread!!.start()
        heartbeatSyncHandler =
            HeartbeatSyncHandler(heartbeatSyncHandlerThread!!.looper, player, this)
        heartbeatSyncHandler!!.scheduleHeartbeatSync()
        context.logger.trace { "Heartbeat syncer started." }
    }

    /**
     * A thread that was never created or has quit counts as not started.
     */
    private fun isHeartbeatSyncStarted(): Boolean {
        return heartbeatSyncHandlerThread?.isAlive ?: false
    }

    /**
     * Quits the looper so pending sync messages are dropped, clears the thread and handler, cancels
     * the scope so an in-flight sync coroutine is cancelled, and then flushes queued concurrency
     * calls into a fresh scope.
     */
    internal fun stopHeartbeatSync() {
        context.logger.trace { "Stopping heartbeat manager." }
        if (heartbeatSyncHandlerThread != null && heartbeatSyncHandlerThread!!.isAlive) {
            heartbeatSyncHandlerThread?.quit()
        }
        // Clearing both references makes isHeartbeatSyncStarted return false, so a later STARTED
        // state starts a new loop.
        heartbeatSyncHandlerThread = null
        heartbeatSyncHandler = null
        // getCoroutineScope is used here, so an already cancelled scope is first replaced and then
        // cancelled.
        getCoroutineScope().cancel()
        maybeFlushRemainingStreamConcurrencyCalls()
    }

    /**
     * Launches every queued call instead of waiting for later heartbeat steps, since no heartbeat
     * step follows a stop; each entry is removed from the queue as it is launched.
     */
    private fun maybeFlushRemainingStreamConcurrencyCalls() {
        if (streamConcurrencyCallProcessor.isNotEmpty()) {
            val iterator = streamConcurrencyCallProcessor.listIterator()
            while (iterator.hasNext()) {
                val processCall = iterator.next()
                iterator.remove()
                getCoroutineScope().launch {
                    processCall()
                }
            }
        }
        context.logger.trace { "Processed all pending stream concurrency calls." }
    }

    /**
     * Runs at most one queued call per heartbeat step. For example, if STARTED queues a PUT and
     * PAUSED then queues a DELETE, the PUT runs on one step and the DELETE on the next.
     */
    private fun processStreamConcurrencyCalls() {
        // An empty queue makes the heartbeat step skip concurrency work.
        val processCall = streamConcurrencyCallProcessor.removeLastOrNull() ?: return
        getCoroutineScope().launch {
            processCall()
        }
    }

    private var live360DegreeStreamHandler: Live360DegreeStreamHandler? = null

    private var liveProgramSwitchHandler: LiveProgramSwitchHandler? = null

    /**
     * Only live streams are checked; the 360 stream is checked every time, then the event type
     * chooses which end logic runs.
     */
    private fun checkForStreamTimelineEvents() {
        if (player.isLive) {
            handle360DegreeStream()
            // A null event type falls through to the channel program check; an event type other
            // than overflow or regular still yields a non-null value here, so neither handler nor
            // the program check runs.
            liveStreamData.eventType?.let { eventType ->
                if (eventType == "overflow") {
                    handleOverflowLiveEvent()
                } else if (eventType == "regular") {
                    handleRegularLiveEvent()
                }
            } ?: handleChannelProgramEnd()
        }
    }

    /**
     * Does nothing unless init found valid 360 data and created the handler; the callback turns
     * the availability it reports into an available or unavailable event.
     */
    private fun handle360DegreeStream() {
        live360DegreeStreamHandler?.handleStream(
            player.currentEpochTimeMs,
            live360DegreeStreamData,
            context.logger
        ) { isStreaming ->
            if (isStreaming) {
                (player as EventSender).send(
                    StreamTimelineEvent.LIVE_360_AVAILABLE,
                    Action.NONE
                )
            } else {
                (player as EventSender).send(
                    StreamTimelineEvent.LIVE_360_UNAVAILABLE,
                    Action.NONE
                )
            }
        }
    }

    /**
     * Maps the finaliser ID given to the callback to a timeline event and action; IDs not listed
     * are ignored.
     */
    private fun handleOverflowLiveEvent() {
        OverflowEventHandler.handleEvent(
            player.currentEpochTimeMs,
            liveStreamData,
            context.heartbeatConfiguration,
            context.logger,
        ) {
            when (it) {
                LiveEventFinalizerID.EVENT_START_ACTION_START_PLAYBACK -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_EVENT_START,
                        Action.START_PLAYBACK
                    )
                }
                LiveEventFinalizerID.EVENT_END_ACTION_STOP_PLAYBACK -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_EVENT_END,
                        Action.STOP_PLAYBACK
                    )
                }
                // Only this overflow case stops the player itself before sending the event with no
                // action.
                LiveEventFinalizerID.OVERFLOW_EVENT_END_ACTION_NONE -> {
                    player.stop()
                    (player as EventSender).send(
                        StreamTimelineEvent.OVERFLOW_EVENT_END,
                        Action.NONE
                    )
                }
                LiveEventFinalizerID.OVERFLOW_EVENT_END_ACTION_STOP_PLAYBACK -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.OVERFLOW_EVENT_END,
                        Action.STOP_PLAYBACK
                    )
                }
                else -> { }
            }
        }

    }

    /**
     * Like the overflow case, but only event-end IDs are mapped, and the no-action case stops the
     * player before sending the event.
     */
    private fun handleRegularLiveEvent() {
        RegularEventHandler.handleEvent(
            player.currentEpochTimeMs,
            liveStreamData,
            context.heartbeatConfiguration,
            context.logger
        ) {
            when (it) {
                // The player is stopped here because the event carries Action.NONE.
                LiveEventFinalizerID.EVENT_END_ACTION_NONE -> {
                    player.stop()
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_EVENT_END,
                        Action.NONE
                    )
                }
                LiveEventFinalizerID.EVENT_END_ACTION_STOP_PLAYBACK -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_EVENT_END,
                        Action.STOP_PLAYBACK
                    )

                }
                else -> { }
            }
        }
    }

    /**
     * Used when the live data has no event type; the callback can stop the player before sending a
     * program end event.
     */
    private fun handleChannelProgramEnd() {
        liveProgramSwitchHandler?.handleProgramSwitch(
            player.currentEpochTimeMs,
            liveStreamData
        ) { action, shouldStop ->
            if (shouldStop) {
                player.stop()
            }
            when (action) {
                LiveEventFinalizerID.PROGRAM_END_ACTION_START_PLAYBACK -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_PROGRAM_END,
                        Action.START_PLAYBACK
                    )
                }
                LiveEventFinalizerID.PROGRAM_END_ACTION_NONE -> {
                    (player as EventSender).send(
                        StreamTimelineEvent.LIVE_PROGRAM_END,
                        Action.NONE
                    )
                }
                else -> { }
            }
        }
    }

    /**
     * Updates the token used to identify this player to the heartbeat servers.
     *
     * @param heartbeatToken [String]
     */
    override fun updateHeartbeatToken(heartbeatToken: String) {
        // Read by the next sync; a token in a later sync response replaces this value.
        this.heartbeatToken = heartbeatToken
    }

    /**
     * Makes a request to proactively register a new playback record against [context.deviceId].
     *
     * Note that this suspends until the request has completed.
     */
    internal suspend fun insertStreamRecordOnPlaybackActive() {
        // Without a concurrency service no record is inserted and the held-record flag stays as it
        // was.
        val streamConcurrencyService = streamConcurrencyService ?: return
        withContext(getCoroutineScope().coroutineContext) {
            insertStreamRecord(streamConcurrencyService)
        }
    }

    /**
     * Makes a request to proactively delete the active existing playback record against [context.deviceId]
     *
     * Note that this suspends until the request has completed.
     */
    internal suspend fun deleteStreamRecordOnPlaybackInactive() {
        // In multi-stream mode the record is kept, so the flag stays true.
        if (multiStreamMode) return
        val streamConcurrencyService = streamConcurrencyService ?: return
        withContext(getCoroutineScope().coroutineContext) {
            deleteStreamRecord(streamConcurrencyService).collect { result ->
                if (result is Result.Success) {
                    // The flag is cleared only after a successful delete, so a failed delete
                    // leaves the record counted as held and another DELETE may be queued on a
                    // later pause.
                    isStreamConcurrencyDeletedRecordNext = false
                }
            }
        }
    }

    /**
     * Chooses the PUT form: with a primary content ID it sends device, content, catalog type and
     * primary ID; otherwise it sends device plus content ID when viewer counting is on, or the
     * device alone.
     */
    internal suspend fun insertStreamRecord(streamConcurrencyService: StreamConcurrencyService): Result<Unit, Error> {
        // Any non-null primaryContentId takes the full form; the viewer-count flag is read only
        // when it is null.
        val result = context.primaryContentId?.run {
            streamConcurrencyService.putStream(
                deviceId = context.deviceId,
                contentId = context.contentId,
                catalogType = context.catalogType,
                primaryContentId = this
            )
        } ?: if (trackViewersCount.not()) {
            streamConcurrencyService.putStream(context.deviceId)
        } else {
            streamConcurrencyService.putStream(context.deviceId, context.contentId)
        }
        // A failed insert aborts the player with error code 524, and the held-record flag is not
        // set.
        when (result) {
            is Result.Failure -> {
                context.logger.trace { "Unable to add stream record. Response: $result" }
                player.abort(
                    Error.create(
                        524,
                        "Aborted player load because of failure when inserting stream " +
                                "record for ${context.deviceId}"
                    )
                )
            }
            else -> {
                context.logger.trace { "Record added for deviceId: ${context.deviceId} and contentId: ${context.contentId} with multiStreamMode: $multiStreamMode" }
                // Marks that a record is held, so the next concurrency call for this device is a
                // delete.
                isStreamConcurrencyDeletedRecordNext = true
            }
        }
        return result
    }

    /**
     * Wraps one delete call into a flow that logs the outcome and emits exactly one Result.
     */
    private fun deleteStreamRecord(streamConcurrencyService: StreamConcurrencyService) =
        flow {
            val result = withContext(getCoroutineScope().coroutineContext) {
                streamConcurrencyService.deleteStream(context.deviceId)
            }
            when (result) {
                is Result.Failure -> {
                    context.logger.trace { "Unable to release record for deviceId: ${context.deviceId}. The stream count may be used." }
                }
                is Result.Success -> {
                    context.logger.trace { "Stream concurrency record for device ${context.deviceId} successfully released." }
                }
            }
            // Callers use the emitted result to decide whether the held-record flag is cleared.
            emit(result)
        }.flowOn(Dispatchers.IO)

    /*
     * Pre-load step.
     * Adds a record for this device in the stream concurrency endpoint in the background,
     * without holding back the load.
     *
     * It requires that the stream concurrency service is available and that multi-stream
     * mode is disabled.
     */
    private val preLoadStep: suspend () -> Unit = {
        getCoroutineScope().launch {
            // The insert runs only when multi-stream mode is off. The step returns as soon as the
            // job is launched, so loading is not held up and a failed insert aborts the player
            // later.
            if (!multiStreamMode) {
                context.logger.trace {
                    "Preloading... trying to add a record for deviceId: ${context.deviceId}, " +
                        "contentId: ${context.contentId}"
                }
                insertStreamRecordOnPlaybackActive()
            }
        }
    }

    /*
     * Player state change step that intercepts the player starting, paused and stopping
     * states so it can perform player related business logic such as deleting records from the
     * stream concurrency API.
     */
    private val playerStateChangeStep: suspend () -> Unit = {
        playbackStateChangeObserver = player.playbackState
        if (isPlaybackStateChanged) {
            // Runs only on a real state change; states not listed here are ignored.
            when (player.playbackState) {
                PlaybackState.STARTED -> {
                    // Queue a stream record insertion unless a record is already held.
                    if (!isStreamConcurrencyDeletedRecordNext) {
                        // Queued rather than run at once, so the PUT is sent by the next heartbeat
                        // step.
                        streamConcurrencyCallProcessor.addFirst {
                            context.logger.trace {
                                "Adding stream concurrency PUT call for deviceId: ${context.deviceId} and " +
                                    "contentId: ${context.contentId} " +
                                    "with multiStreamMode: $multiStreamMode"
                            }
                            insertStreamRecordOnPlaybackActive()
                        }
                    }
                    // Check if Heartbeat sync has been initiated. If not start heartbeat sync
                    if (!isHeartbeatSyncStarted()) {
                        // The started check runs outside the lock, so the lock serialises thread
                        // creation but does not repeat that check.
                        mutex.withLock { startHeartbeatSync(player) }
                    }
                }
                // Queues a DELETE only if a record is held, then stops the sync loop, which also
                // flushes the queue.
                PlaybackState.PAUSED -> {
                    if (isStreamConcurrencyDeletedRecordNext) {
                        streamConcurrencyCallProcessor.addFirst {
                            context.logger.trace {
                                "Adding stream concurrency DELETE call for deviceId: ${context.deviceId} and " +
                                    "contentId: ${context.contentId} " +
                                    "with multiStreamMode: $multiStreamMode"
                            }
                            deleteStreamRecordOnPlaybackInactive()
                        }
                    }
                    stopHeartbeatSync()
                    context.logger.trace { "Playback paused. Heartbeat sync stopped for deviceId: ${context.deviceId}" }
                }
                // Unlike pause, the delete is awaited here directly, before the loop is stopped
                // and the program-switch history is cleared.
                PlaybackState.STOPPING,
                PlaybackState.IDLE -> {
                    if (isStreamConcurrencyDeletedRecordNext) {
                        // Returns early without deleting in multi-stream mode or without a
                        // service.
                        deleteStreamRecordOnPlaybackInactive()
                    }
                    stopHeartbeatSync()
                    liveProgramSwitchHandler?.clearState()
                    context.logger.trace { "Playback stopped. Heartbeat sync stopped for deviceId: ${context.deviceId}" }
                }
                else -> { }
            }
        }
    }

    /**
     * Recomputes the epoch value of each stored time from its string, so values passed in at
     * construction are consistent with those set by sync; null or blank strings are left as they
     * are.
     */
    private fun sanitizeHeartbeatManagerState() {
        // For example, a start Pair whose string is a valid ISO 8601 UTC time gets its second
        // value replaced by that time converted to epoch.
        live360DegreeStreamData.streamStartTime?.first?.takeIf { it.isNotBlank() }?.run {
            live360DegreeStreamData.streamStartTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
        live360DegreeStreamData.streamEndTime?.first?.takeIf { it.isNotBlank() }?.run {
            live360DegreeStreamData.streamEndTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
        liveStreamData.streamStartTime?.first?.takeIf { it.isNotBlank() }?.run {
            liveStreamData.streamStartTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
        liveStreamData.streamEndTime?.first?.takeIf { it.isNotBlank() }?.run {
            liveStreamData.streamEndTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
        liveStreamData.programStartTime?.first?.takeIf { it.isNotBlank() }?.run {
            liveStreamData.programStartTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
        liveStreamData.programEndTime?.first?.takeIf { it.isNotBlank() }?.run {
            liveStreamData.programEndTime = Pair(this, iso8601UTCDateToEpochTime(this))
        }
    }


    /*
     * Heartbeat step.
     */
    private val heartbeatStep: suspend () -> Unit = {
        checkForStreamTimelineEvents()
        processStreamConcurrencyCalls()
    }

    /**
     * Times are sanitised before the helpers that read them are built, and the steps and listener
     * are registered last, once every handler they use exists.
     */
    init {
        context.logger.trace { "Initializing Heartbeat Manager." }
        sanitizeHeartbeatManagerState()
        // The 360 handler exists only if the initial data passes validation; otherwise
        // handle360DegreeStream never sends 360 events.
        if (Live360DegreeStreamHandler.assertValid360DegreeStreamData(live360DegreeStreamData, context.logger)) {
            live360DegreeStreamHandler = Live360DegreeStreamHandler()
        }
        // Always created, so the null checks on this field only matter if it is cleared.
        liveProgramSwitchHandler = LiveProgramSwitchHandler(liveStreamData, context.logger)
        registerPreLoadStep()
        registerStateChangeStep()
        registerHeartbeatStep()
        // Registers the stream-ended listener that releases a held record and stops the sync loop.
        player.addListener(internalPlayerListener)
    }

    /**
     * Each register method wraps the stored suspend lambda, so the player calls the current step
     * when it runs that phase.
     */
    private fun registerPreLoadStep() {
        player.addPreLoadStep { preLoadStep() }
    }

    private fun registerStateChangeStep() {
        player.addStateChangeStep { playerStateChangeStep() }
    }

    private fun registerHeartbeatStep() {
        player.addHeartBeatStep { heartbeatStep() }
    }
}
