/*
 * Keeps a remote bookmark in step with a player's position. It listens to playback state steps and
 * to stream end, and runs a repeating heartbeat on its own HandlerThread. Each check, whether from
 * a state change or a heartbeat tick, does one of two things: past a fraction of the duration it
 * deletes the bookmark and then puts the next episode at zero; otherwise it puts the current
 * position. Construction registers everything and starts the heartbeat. PAUSED, IDLE, STOPPING and
 * stream end stop it, and a later STARTED step restarts it. The flags isThresholdReached and
 * isBookmarkHeartbeatSyncStarted are shared between player callbacks, the heartbeat thread and IO
 * coroutines.
 */
package com.ixletor.vstb7.bookmarks.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ixletor.vstb7.bookmarks.BookmarksFactory
import com.ixletor.vstb7.bookmarks.BookmarksManager
import com.ixletor.vstb7.bookmarks.BookmarksService
import com.ixletor.vstb7.bookmarks.model.Mode
import com.ixletor.vstb7.http.isRunningHTTPClientUnitTests
import com.ixletor.vstb7.platform.PlatformAuthorizer
import com.ixletor.vstb7.player.ComposablePlayer
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of Bookmarks Manager to handle heartbeat synchronisation between player and bookmarks service.
 */
internal class BookmarksManagerImpl(
    override val player: ComposablePlayer,
    override val bookmarksConfiguration: BookmarksManager.BookmarksConfiguration,
    platformAuthorizer: PlatformAuthorizer? = null,
    customBookmarkService: BookmarksService? = null,
) : BookmarksManager {

    /**
     * States in which a past-threshold state change may delete the bookmark. handleStateChange
     * skips deletion for any other state, so a PAUSED check past the threshold neither deletes nor
     * puts.
     */
    private val shouldDeleteBookmark =
        arrayOf(PlaybackState.STARTED, PlaybackState.IDLE)

    /**
     * All put and delete calls run here on the IO dispatcher. The SupervisorJob keeps one failing
     * call from cancelling the other launched jobs.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Serialises put and delete calls so one check's call finishes before the next one starts.
     */
    private val bookmarkMutex = Mutex()

    /**
     * Set together with the thread by startBookmarkHeartbeatSync and cleared by
     * stopBookmarkHeartbeatSync; null means no heartbeat is running.
     */
    private var bookmarkHeartbeatSyncHandler: BookmarkHeartbeatSyncHandler? = null
    private var bookmarkHeartbeatSyncHandlerThread: HandlerThread? = null

    /**
     * Read and written from the player callbacks and the heartbeat path. It gates every start and
     * stop, so only one HandlerThread is created per running period.
     */
    @Volatile
    private var isBookmarkHeartbeatSyncStarted = false

    /**
     * Set on PAUSED so that the following STARTED step runs one state-change check at the resume
     * position and then clears it.
     */
    private var isPlaybackPaused = false
    /**
     * Written only by the observable delegate below, and read right after each assignment in the
     * state-change step.
     */
    private var isPlaybackStateChanged = false
    /**
     * Once a delete has run, this blocks further deletes until a put succeeds and resets it, so
     * passing the threshold deletes once rather than on every tick.
     */
    @Volatile
    private var isThresholdReached = false

    /**
     * Overwritten from the configuration during init, before any heartbeat is scheduled.
     */
    private var bookmarkSyncIntervalMs = 10000L
    /**
     * A custom service takes priority. Without one, platformAuthorizer must be non-null or
     * construction throws at the !! operator.
     */
    private var bookmarksService: BookmarksService = customBookmarkService ?: BookmarksFactory.createBookmarksService(
        bookmarksConfiguration.bookmarksEndPointURL,
        platformAuthorizer!!,
    )

    // Tracks whether the latest state step actually changed the playback state
    private var playbackStateChangeObserver: PlaybackState by Delegates.observable(
        PlaybackState.IDLE
    ) { _, oldValue, newValue ->
        isPlaybackStateChanged = oldValue != newValue
    }

    /**
     * Stream end sends one last check and stops the heartbeat, much like a state step into IDLE.
     */
    private val internalPlayerListener = object : Player.Listener {
        override fun onStreamEnded() {
            logger.trace { "Stopping Bookmark heartbeat on playback ended" }
            // The suspend handleStateChange needs a coroutine. It only launches further jobs, so
            // the stop below runs without waiting for the network.
            coroutineScope.launch {
                handleStateChange(
                    player = player,
                    assetID = bookmarksConfiguration.assetID,
                    bookmarksService = bookmarksService,
                    bookmarkDeleteThreshold = bookmarksConfiguration.bookmarkDeleteThreshold,
                    seasonId = bookmarksConfiguration.seasonId,
                    episodeId = bookmarksConfiguration.episodeId,
                    musicId = bookmarksConfiguration.musicId,
                    mode = bookmarksConfiguration.mode
                )
            }
            if (isBookmarkHeartbeatSyncStarted) {
                stopBookmarkHeartbeatSync()
            }
        }
    }

    /**
     * configureBookmarks registers both state steps and may start the heartbeat before the
     * stream-end listener is attached.
     */
    init {
        configureBookmarks()
        player.addListener(internalPlayerListener)
    }

    /**
     * Bookmark configuration based on media type,bookmark sync interval and threshold
     */
    private fun configureBookmarks() {
        bookmarkSyncIntervalMs = bookmarksConfiguration.bookmarkSyncIntervalMs

        configureBookmarksHeartBeatTask(
            bookmarkSyncIntervalMs = bookmarksConfiguration.bookmarkSyncIntervalMs,
            seasonId = bookmarksConfiguration.seasonId,
            episodeId = bookmarksConfiguration.episodeId,
            musicId = bookmarksConfiguration.musicId,
            mode = bookmarksConfiguration.mode
        )

        configureBookmarksStateChangeTask(
            seasonId = bookmarksConfiguration.seasonId,
            episodeId = bookmarksConfiguration.episodeId,
            musicId = bookmarksConfiguration.musicId,
            mode = bookmarksConfiguration.mode
        )
    }

    /**
     * Configure tasks to perform based on player initiated state.
     * It will handle auto bookmark deletion and bookmark heart beat task
     */
    private fun configureBookmarksHeartBeatTask(
        bookmarkSyncIntervalMs: Long,
        seasonId: String?,
        episodeId: String?,
        musicId: String?,
        mode: Mode?
    ) {
        this.bookmarkSyncIntervalMs = bookmarkSyncIntervalMs
        // The heartbeat starts at construction unless it is already running or
        // isRunningHTTPClientUnitTests() returns true.
        if (!isBookmarkHeartbeatSyncStarted && !isRunningHTTPClientUnitTests()) {
            startBookmarkHeartbeatSync(
                player,
                bookmarkSyncIntervalMs,
                seasonId,
                episodeId,
                musicId,
                mode
            )
        }

        // This step only stops the heartbeat on STOPPING. All other states are handled by the step
        // added in configureBookmarksStateChangeTask.
        player.addStateChangeStep { player ->
            when (player.playbackState) {
                PlaybackState.STOPPING -> {
                    if (isBookmarkHeartbeatSyncStarted) {
                        stopBookmarkHeartbeatSync()
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Bookmark configuration based on [Mode] configuration and update bookmark based on player state.
     * Only update bookmark when there is a playback state change.
     */
    private fun configureBookmarksStateChangeTask(
        seasonId: String?,
        episodeId: String?,
        musicId: String?,
        mode: Mode?,
    ) {
        // Assigning the observable first refreshes isPlaybackStateChanged, so a repeated step with
        // the same state, e.g. PAUSED then PAUSED, does nothing below.
        player.addStateChangeStep { player ->
            playbackStateChangeObserver = player.playbackState

            if (isPlaybackStateChanged) {

                when (player.playbackState) {
                    PlaybackState.STARTED -> {
                        if (!isBookmarkHeartbeatSyncStarted && !isRunningHTTPClientUnitTests()) {
                            startBookmarkHeartbeatSync(
                                player,
                                bookmarkSyncIntervalMs,
                                seasonId = seasonId,
                                episodeId = episodeId,
                                musicId = musicId,
                                mode = mode
                            )
                        }
                        // A first STARTED sends no state-change check here; only a resume after
                        // PAUSED does, and the heartbeat covers the rest.
                        if (isPlaybackPaused) {
                            isPlaybackPaused = false
                            handleStateChange(
                                player = player,
                                assetID = bookmarksConfiguration.assetID,
                                bookmarksService = bookmarksService,
                                bookmarkDeleteThreshold = bookmarksConfiguration.bookmarkDeleteThreshold,
                                seasonId = seasonId,
                                episodeId = episodeId,
                                musicId = musicId,
                                mode = mode
                            )
                        }
                    }

                    // The pause position is handled immediately, then the heartbeat thread is
                    // stopped; a later STARTED creates a new one.
                    PlaybackState.PAUSED -> {
                        isPlaybackPaused = true
                        handleStateChange(
                            player = player,
                            assetID = bookmarksConfiguration.assetID,
                            bookmarksService = bookmarksService,
                            bookmarkDeleteThreshold = bookmarksConfiguration.bookmarkDeleteThreshold,
                            seasonId = seasonId,
                            episodeId = episodeId,
                            musicId = musicId,
                            mode = mode
                        )
                        if (isBookmarkHeartbeatSyncStarted) {
                            stopBookmarkHeartbeatSync()
                        }
                    }

                    // IDLE is in shouldDeleteBookmark, so past the threshold this deletes,
                    // otherwise it puts the position; then the heartbeat stops.
                    PlaybackState.IDLE -> {
                        handleStateChange(
                            player = player,
                            assetID = bookmarksConfiguration.assetID,
                            bookmarksService = bookmarksService,
                            bookmarkDeleteThreshold = bookmarksConfiguration.bookmarkDeleteThreshold,
                            seasonId = seasonId,
                            episodeId = episodeId,
                            musicId = musicId,
                            mode = mode
                        )
                        if (isBookmarkHeartbeatSyncStarted) {
                            stopBookmarkHeartbeatSync()
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Validate player playback with [bookmarkDeleteThreshold]
     * @param player for which check required
     * @param bookmarkDeleteThreshold to validate player playback
     * @return true if player is above of [bookmarkDeleteThreshold] otherwise false.
     */
    private fun hasPlaybackReachedThreshold(
        player: Player,
        bookmarkDeleteThreshold: Float = 1.0f
    ): Boolean {
        var thresholdReached = false

        // A zero or negative duration always counts as not reached, which leads callers to put
        // rather than delete.
        if (player.currentWindowDurationMs <= 0) return thresholdReached

        // Example: a duration of 3,600,000 ms and a threshold of 0.95 give 3,420,000 ms. A
        // position of 3,450,000 ms counts as reached; 3,000,000 ms does not. With the default 1.0,
        // only a position at or past the end counts.
        if (player.currentTimeInWindowMs >= bookmarkDeleteThreshold * player.currentWindowDurationMs) {
            thresholdReached = true
        }
        logger.trace { "thresholdReached = $thresholdReached" }
        logger.trace { "cur=${player.currentTimeInWindowMs}, dur= ${player.currentWindowDurationMs}" }
        return thresholdReached
    }

    /**
     * Handles bookmark synchronisation based on player state.
     * If the threshold is reached for the relevant media type,
     * bookmark service deletes the bookmark or
     * else put to the bookmark service once the mandatory parameters exist.
     */
    private suspend fun handleStateChange(
        player: Player,
        assetID: String,
        bookmarksService: BookmarksService,
        bookmarkDeleteThreshold: Float = 1.0f,
        seasonId: String? = null,
        episodeId: String? = null,
        musicId: String? = null,
        mode: Mode? = null
    ) {
        // Check if we are playing ad/promo, bookmark is not supported for ad and promo.
        if (isPlayingAdOrPromo(player) || player.isLive) {
            logger.error { "Bookmarks in not supported for ad / promo / live content." }
            return
        }

        // Ad, promo and live playback returned above, so only the main content's position ever
        // reaches the service.
        if (hasPlaybackReachedThreshold(player, bookmarkDeleteThreshold)) {
            if (player.playbackState in shouldDeleteBookmark && !isThresholdReached) {
                coroutineScope.launch {
                    bookmarkMutex.withLock {
                        if (isThresholdReached) return@withLock
                        logger.trace { "stateChange bookmark threshold reached, so deleting bookmark with playback state ${player.playbackState}" }
                        bookmarksService.deleteBookmark(assetID)
                        putNextEpisodeBookmark()
                        // Set only after deleteBookmark and the next-episode put return. If either
                        // throws, the flag stays false and a later check may delete again.
                        isThresholdReached = true
                    }
                }
            }
        } else {
            coroutineScope.launch {
                bookmarkMutex.withLock {
                    logger.trace { "stateChange bookmark put with playback state ${player.playbackState}" }
                    bookmarksService.putBookmark(
                        contentId = assetID,
                        offset = player.currentTimeInWindowMs,
                        seasonId = seasonId,
                        episodeId = episodeId,
                        musicId = musicId,
                        mode = mode
                    )
                    // A successful put re-arms deletion, e.g. after seeking back below the threshold.
                    isThresholdReached = false
                }
            }
        }
    }

    /**
     * Checks if the player is playing an Ad or Promo.
     * @param player the Player instance to be checked
     * @return true if the player is currently playing Ad or Promo.
     */
    internal fun isPlayingAdOrPromo(player: Player): Boolean {
        var isPlayingAdOrPromo = false
        // Any other player type, or an inner player that is not an AdComposedPlayer, counts as
        // main content.
        if (player is ComposablePlayer) {
            val composedPlayer = player.composedPlayer
            if (composedPlayer is AdComposedPlayer) {
                if (composedPlayer.playerContext == PlayerContext.AD || composedPlayer.playerContext == PlayerContext.PROMO) {
                    isPlayingAdOrPromo = true
                }
            }
        }
        return isPlayingAdOrPromo
    }

    /**
     * Handler bound to the heartbeat thread's looper. Each message runs one put-or-delete check
     * and queues the next message, so it repeats every bookmarkSyncIntervalMs until the looper
     * quits. It keeps its own copy of the settings captured at start, but shares
     * isThresholdReached and the coroutine scope with the outer class.
     */
    inner class BookmarkHeartbeatSyncHandler(
        looper: Looper,
        private val player: Player,
        private val assetID: String,
        private val bookmarksService: BookmarksService,
        private val bookmarkSyncIntervalMs: Long,
        private val bookmarkDeleteThreshold: Float = 1.0f,
        private val seasonId: String? = null,
        private val episodeId: String? = null,
        private val musicId: String? = null,
        private val mode: Mode? = null
    ) : Handler(looper) {

        override fun handleMessage(message: Message) {
            super.handleMessage(message)

            // Check if we are playing Live / ad/promo, bookmark is not supported for ad and promo.
            if (player.isLive || isPlayingAdOrPromo(player)) {
                logger.error { "Bookmarks not applicable for live / ad / promo" }
                // The next heartbeat is still queued so syncing resumes once main content plays.
                scheduleBookmarkHeartbeatSync()
                return
            }

            // Check for threshold condition
            if (hasPlaybackReachedThreshold(player, bookmarkDeleteThreshold)) {
                // Unlike handleStateChange, the heartbeat deletes in any playback state once past
                // the threshold.
                if (!isThresholdReached) {
                    logger.trace { "heartbeat bookmark threshold reached, deleting bookmark" }
                    // Remove bookmark when threshold has been reached for relevant media type
                    coroutineScope.launch {
                        bookmarkMutex.withLock {
                            if (isThresholdReached) return@withLock
                            bookmarksService.deleteBookmark(assetID)
                            putNextEpisodeBookmark()
                            isThresholdReached = true
                        }
                    }
                }
            } else {
                // Put bookmark when threshold has not been reached for relevant media type
                coroutineScope.launch {
                    bookmarkMutex.withLock {
                        bookmarksService.putBookmark(
                            contentId = assetID,
                            offset = player.currentTimeInWindowMs,
                            seasonId = seasonId,
                            episodeId = episodeId,
                            musicId = musicId,
                            mode = mode
                        )
                        isThresholdReached = false
                        logger.trace { "heartbeat bookmark put" }
                    }
                }
            }

            // Schedule next update
            scheduleBookmarkHeartbeatSync()
        }

        // Schedules the next bookmark heartbeat sync
        fun scheduleBookmarkHeartbeatSync() {
            logger.trace { "Scheduling next Bookmark Heartbeat" }
            // handleMessage ignores the what value. The first message arrives one full interval
            // after start, e.g. 10 s for 10000 ms, not immediately.
            sendEmptyMessageDelayed(0, bookmarkSyncIntervalMs)
        }
    }

    /**
     * Starts the bookmark handler
     */
    private fun startBookmarkHeartbeatSync(
        player: Player,
        bookmarkSyncIntervalMs: Long,
        seasonId: String? = null,
        episodeId: String? = null,
        musicId: String? = null,
        mode: Mode? = null
    ) {
        // The heartbeat runs on its own background-priority thread.
        val priority = Process.THREAD_PRIORITY_BACKGROUND
        // Each start creates a new thread. stopBookmarkHeartbeatSync quits it, which drops queued
        // messages so the chain ends.
        bookmarkHeartbeatSyncHandlerThread = HandlerThread("BookmarksManagerImpl", priority)
        bookmarkHeartbeatSyncHandlerThread!!.start()
        // Set before the handler exists. Callers rely on it to avoid starting a second thread.
        isBookmarkHeartbeatSyncStarted = true
        bookmarkHeartbeatSyncHandler = BookmarkHeartbeatSyncHandler(
            bookmarkHeartbeatSyncHandlerThread!!.looper,
            player,
            bookmarksConfiguration.assetID,
            bookmarksService,
            bookmarkSyncIntervalMs,
            bookmarksConfiguration.bookmarkDeleteThreshold,
            seasonId, episodeId, musicId, mode
        )
        logger.trace { "Started Bookmark Heartbeat" }
        // Only the first tick is queued here; handleMessage queues each later one.
        bookmarkHeartbeatSyncHandler?.scheduleBookmarkHeartbeatSync()
    }

    /**
     * Method called to stop the bookmark synchronization
     */
    private fun stopBookmarkHeartbeatSync() {
        // quit() ends the looper without delivering pending messages. A heartbeat already running
        // on that thread finishes, but none follows.
        if (bookmarkHeartbeatSyncHandlerThread != null) {
            if (bookmarkHeartbeatSyncHandlerThread!!.isAlive) {
                bookmarkHeartbeatSyncHandlerThread!!.quit()
            }
            bookmarkHeartbeatSyncHandlerThread = null
        }
        bookmarkHeartbeatSyncHandler = null
        isBookmarkHeartbeatSyncStarted = false
        logger.trace { "Stopped Bookmark Heartbeat" }
    }

    /**
     * Put next watching episode Bookmark In case of SERIES if user has completely finished watching current Episode
     */
    private suspend fun putNextEpisodeBookmark() {
        bookmarksConfiguration.nextEpisodeDetails?.let {
            logger.trace { "Put Bookmark of next episode :$it" }
            // Mode strings other than the EPISODE type map to SERIES. The put starts the next item
            // at position 0.
            val mode = if (it.mode == Mode.EPISODE.type) Mode.EPISODE else Mode.SERIES
            bookmarksService.putBookmark(
                contentId = it.contentId,
                offset = 0L,
                seasonId = it.seasonId,
                episodeId = it.episodeId,
                mode = mode
            )
        }
    }
}
