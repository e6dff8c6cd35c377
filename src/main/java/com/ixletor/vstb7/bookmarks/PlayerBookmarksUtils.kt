/*
 * Keeps playback bookmarks for a player in step with a BookmarksService, using top-level mutable
 * state that every configure call shares. configureBookmarksHeartBeatTask stores the chosen
 * settings and may start a periodic heartbeat, run by BookmarkHeartbeatSyncHandler on a background
 * HandlerThread. configureBookmarksStateChangeTask adds a state-change step that puts or deletes
 * the bookmark on pause, idle and resume, and starts or stops the heartbeat around those events.
 * The first time a configure call sees a player's hashCode, it resets all shared state, so the
 * newest player's settings replace the earlier ones. Puts and deletes are launched on a lazily
 * created IO coroutine scope.
 */
package com.ixletor.vstb7.bookmarks

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.ixletor.vstb7.async.Result
import com.ixletor.vstb7.bookmarks.internal.logger
import com.ixletor.vstb7.bookmarks.model.Mode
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

/**
 * The thread and the handler are created together in startBookmarkHeartbeatSync and cleared
 * together by stop and reset.
 */
private var bookmarkHeartbeatSyncHandlerThread: HandlerThread? = null
private var bookmarkHeartbeatSyncHandler: BookmarkHeartbeatSyncHandler? = null
internal var coroutineScope: CoroutineScope? = null
/**
 * Set after a delete and cleared after a put, so a bookmark past the threshold is deleted once,
 * until a later put happens.
 */
internal var isThresholdReached = false
/**
 * Guards against starting a second heartbeat thread while one is running.
 */
@Volatile
private var isBookmarkHeartbeatSyncStarted = false
/**
 * Set on PAUSED so that the next STARTED puts a bookmark right away.
 */
private var isPlaybackPaused = false
private var isPlaybackStateChanged = false

/**
 * The heartbeat settings are read only when startBookmarkHeartbeatSync builds the handler, so they
 * must be stored before it runs.
 */
private var preferredBookmarkSyncIntervalMs = 10000L
private var preferredBookmarkDeleteThreshold: Float = 1f
private var preferredBookmarksService: BookmarksService? = null
private var preferredAssetID: String = ""
private var preferredSeasonId: String? = null
private var preferredEpisodeId: String? = null
private var preferredMusicId: String? = null
private var preferredMode: Mode? = null

/**
 * When true, the heartbeat starts as soon as it is configured. When false, the heartbeat waits for
 * a STARTED state in the state-change step.
 */
private var isOnlyBookmarkHeartbeatNeeded = true

/**
 * A bookmark past the threshold is deleted only in these states. Other states leave it alone.
 */
private val shouldDeleteBookmark =
    arrayOf(PlaybackState.STARTED, PlaybackState.IDLE, PlaybackState.PAUSED)

/**
 * Records whether the latest state differs from the one before, so the state-change step can skip
 * repeats. Example: PAUSED followed by PAUSED sets the flag to false, and the second event does
 * nothing.
 */
private var playbackStateChangeObserver: PlaybackState by Delegates.observable(PlaybackState.IDLE) { _, old, new ->
    isPlaybackStateChanged = old != new
}

/**
 * Hash codes of players that have already been reset. Entries are never removed, so a player with
 * a hash code already in the list is not reset again.
 */
private var bookmarkResetCompleted = mutableListOf<Int>()

@Deprecated("Use BookmarksFactory.createBookmarksManager instead.")
fun ComposablePlayer.configureBookmarksTasks(
    bookmarksService: BookmarksService,
    assetID: String,
    bookmarkSyncIntervalMs: Long = 10000L,
    bookmarkDeleteThreshold: Float = 1f,
    seasonId: String? = null,
    episodeId: String? = null,
    musicId: String? = null,
    mode: Mode? = null
) {
    // The reset happens only on the first call for this player, so the settings that follow are
    // not wiped out.
    if (!bookmarkResetCompleted.contains(this.hashCode())) {
        resetBookmarks(this)
    }
    // Cleared before the heartbeat task runs, so the heartbeat is not started at once and waits
    // for STARTED instead.
    isOnlyBookmarkHeartbeatNeeded = false

    configureBookmarksHeartBeatTask(
        assetID,
        bookmarksService,
        bookmarkSyncIntervalMs,
        bookmarkDeleteThreshold,
        seasonId,
        episodeId,
        musicId,
        mode
    )
    configureBookmarksStateChangeTask(
        assetID,
        bookmarksService,
        bookmarkDeleteThreshold,
        seasonId,
        episodeId,
        musicId,
        mode
    )
}

@Deprecated("Use BookmarksService.getBookmark or BookmarksService.getSeriesBookmarks instead.")
fun ComposablePlayer.configureBookmarksPreLoadTask(
    assetID: String,
    bookmarksService: BookmarksService
) {
    // The step seeks only when the lookup succeeds. On a failure, playback begins at its normal
    // start position.
    this.addPreLoadStep {
        logger.trace { "preload bookmark" }
        //Seeks to bookmark
        val result = bookmarksService.getBookmark(assetID)
        if (result is Result.Success) {
            logger.trace { "Resuming playback at ${result.value.offset}" }
            it.seek(result.value.offset)
        }
    }
}

@Deprecated("Use BookmarksFactory.createBookmarksManager instead.")
fun ComposablePlayer.configureBookmarksHeartBeatTask(
    assetID: String,
    bookmarksService: BookmarksService,
    bookmarkSyncIntervalMs: Long = 10000L,
    bookmarkDeleteThreshold: Float = 1f,
    seasonId: String? = null,
    episodeId: String? = null,
    musicId: String? = null,
    mode: Mode? = null
) {
    if (!bookmarkResetCompleted.contains(this.hashCode())) {
        resetBookmarks(this)
    }
    // These values are global, so a later call for any player overwrites them.
    preferredAssetID = assetID
    preferredBookmarksService = bookmarksService
    preferredBookmarkSyncIntervalMs = bookmarkSyncIntervalMs
    preferredBookmarkDeleteThreshold = bookmarkDeleteThreshold
    preferredSeasonId = seasonId
    preferredEpisodeId = episodeId
    preferredMusicId = musicId
    preferredMode = mode

    // One scope is created and then reused by every later configure call until a reset clears it.
    if (coroutineScope == null) {
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    // The heartbeat starts at once only in heartbeat-only mode. In combined mode, the state-change
    // step starts it.
    if (isOnlyBookmarkHeartbeatNeeded && !isBookmarkHeartbeatSyncStarted) {
        startBookmarkHeartbeatSync(this)
    }

    //Monitor state change
    addStateChangeStep {
        when (it.playbackState) {
            // STOPPING stops the heartbeat in either mode.
            PlaybackState.STOPPING -> if (isBookmarkHeartbeatSyncStarted) {
                stopBookmarkHeartbeatSync()
            }
            else -> {}
        }
    }
}

@Deprecated("Use BookmarksFactory.createBookmarksManager instead.")
fun ComposablePlayer.configureBookmarksStateChangeTask(
    assetID: String,
    bookmarksService: BookmarksService,
    bookmarkDeleteThreshold: Float = 1f,
    seasonId: String? = null,
    episodeId: String? = null,
    musicId: String? = null,
    mode: Mode? = null
) {
    if (!bookmarkResetCompleted.contains(this.hashCode())) {
        resetBookmarks(this)
    }
    isOnlyBookmarkHeartbeatNeeded = false
    // The service and the sync interval are not set here. The heartbeat uses whatever
    // configureBookmarksHeartBeatTask stored.
    preferredBookmarkDeleteThreshold = bookmarkDeleteThreshold
    preferredSeasonId = seasonId
    preferredEpisodeId = episodeId
    preferredMusicId = musicId
    preferredMode = mode

    if (coroutineScope == null) {
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    //Monitor state change
    addStateChangeStep {
        // This assignment fires the observer, which updates isPlaybackStateChanged before the
        // check below reads it.
        playbackStateChangeObserver = it.playbackState
        if (!isPlaybackStateChanged) return@addStateChangeStep
        when (it.playbackState) {
            PlaybackState.STARTED -> {
                //start heartbeat
                if (!isOnlyBookmarkHeartbeatNeeded && !isBookmarkHeartbeatSyncStarted) {
                    startBookmarkHeartbeatSync(it)
                }
                //If comes out of pause sync immediately
                if (isPlaybackPaused) {
                    isPlaybackPaused = false
                    handleStateChange(
                        it,
                        assetID,
                        bookmarksService,
                        bookmarkDeleteThreshold,
                        seasonId,
                        episodeId,
                        musicId,
                        mode
                    )
                }
            }

            PlaybackState.PAUSED -> {
                //pause heartbeat
                isPlaybackPaused = true
                // The bookmark is written before the heartbeat stops, so the position at the
                // moment of pausing is saved.
                handleStateChange(
                    it,
                    assetID,
                    bookmarksService,
                    bookmarkDeleteThreshold,
                    seasonId,
                    episodeId,
                    musicId,
                    mode
                )

                if (isBookmarkHeartbeatSyncStarted) {
                    stopBookmarkHeartbeatSync()
                }
            }

            // IDLE saves or deletes the bookmark in the same way as PAUSED and also ends the
            // heartbeat.
            PlaybackState.IDLE -> {
                handleStateChange(
                    it,
                    assetID,
                    bookmarksService,
                    bookmarkDeleteThreshold,
                    seasonId,
                    episodeId,
                    musicId,
                    mode
                )

                if (isBookmarkHeartbeatSyncStarted) {
                    stopBookmarkHeartbeatSync()
                }
            }

            else -> {}
        }
    }
}

/**
 * The thread must be started before its looper is read. If no service has been stored, the handler
 * stays null and nothing is scheduled, but the flag is still set.
 */
private fun startBookmarkHeartbeatSync(player: Player) {
    bookmarkHeartbeatSyncHandlerThread =
        HandlerThread("ComposablePlayer", Process.THREAD_PRIORITY_BACKGROUND)
    bookmarkHeartbeatSyncHandlerThread!!.start()

    isBookmarkHeartbeatSyncStarted = true

    bookmarkHeartbeatSyncHandler = preferredBookmarksService?.let {
        BookmarkHeartbeatSyncHandler(
            bookmarkHeartbeatSyncHandlerThread!!.looper,
            player,
            preferredAssetID,
            it,
            preferredBookmarkSyncIntervalMs,
            preferredBookmarkDeleteThreshold,
            preferredSeasonId,
            preferredEpisodeId,
            preferredMusicId,
            preferredMode
        )
    }

    logger.trace { "Started Bookmark Heartbeat" }
    bookmarkHeartbeatSyncHandler?.scheduleBookmarkHeartbeatSync()
}

/**
 * quit stops the looper and drops pending heartbeat messages. Clearing the flag lets the next
 * STARTED create a fresh thread.
 */
private fun stopBookmarkHeartbeatSync() {
    if (bookmarkHeartbeatSyncHandlerThread?.isAlive == true) {
        bookmarkHeartbeatSyncHandlerThread?.quit()
    }
    bookmarkHeartbeatSyncHandlerThread = null
    bookmarkHeartbeatSyncHandler = null
    isBookmarkHeartbeatSyncStarted = false

    logger.trace { "Stopped Bookmark Heartbeat" }
}

/**
 * Returns false when the duration is zero or negative. Example: with a duration of 100000 ms and a
 * threshold of 0.9, the limit is 90000 ms, so a position of 95000 ms gives true.
 */
fun hasPlaybackReachedThreshold(
    player: Player,
    bookmarkDeleteThreshold: Float = 1f
): Boolean {
    if (player.currentWindowDurationMs <= 0)
        return false

    val thresholdReached =
        player.currentTimeInWindowMs >= (bookmarkDeleteThreshold * player.currentWindowDurationMs)

    logger.trace { "thresholdReached = $thresholdReached" }

    return thresholdReached
}

/**
 * Only launches the put or delete and then returns without waiting for it to finish. Nothing is
 * done for ads, promos or live content.
 */
private suspend fun handleStateChange(
    player: Player,
    assetID: String,
    bookmarksService: BookmarksService,
    bookmarkDeleteThreshold: Float = 1f,
    seasonId: String? = null,
    episodeId: String? = null,
    musicId: String? = null,
    mode: Mode? = null
) {
    if (!isPlayingAdOrPromo(player) && !player.isLive) {
        // Below the threshold, the current position is saved and isThresholdReached is cleared, so
        // a later crossing of the threshold deletes the bookmark again.
        if (!hasPlaybackReachedThreshold(player, bookmarkDeleteThreshold)) {
            coroutineScope?.launch {
                logger.trace { "stateChange bookmark put with playback state ${player.playbackState}" }
                bookmarksService.putBookmark(
                    assetID,
                    player.currentTimeInWindowMs,
                    seasonId,
                    episodeId,
                    musicId,
                    mode
                )
                isThresholdReached = false
            }
        } else if (shouldDeleteBookmark.contains(player.playbackState) && !isThresholdReached) {
            coroutineScope?.launch {
                logger.trace { "stateChange bookmark threshold reached, so deleting bookmark with playback state ${player.playbackState}" }
                bookmarksService.deleteBookmark(assetID)
                isThresholdReached = true
            }
        }
    } else {
        logger.error { "Bookmarks in not supported for ad / promo / live content." }
    }
}

/**
 * Only a ComposablePlayer whose composed player is an AdComposedPlayer can report an ad or promo
 * context. Any other player gives false.
 */
internal fun isPlayingAdOrPromo(player: Player): Boolean {
    var result = false
    if (player is ComposablePlayer) {
        val adComposedPlayer = player.composedPlayer
        if (adComposedPlayer is AdComposedPlayer) {
            result = adComposedPlayer.playerContext == PlayerContext.AD ||
                    adComposedPlayer.playerContext == PlayerContext.PROMO
            if (result)
                logger.trace { "Bookmarks not applicable for ad / promo" }
        }
    }
    return result
}

/**
 * Returns every flag and setting to its default, quits a running heartbeat thread and drops the
 * references to the scope, thread and handler. It then records the player's hash code so later
 * calls skip the reset.
 */
private fun resetBookmarks(player: ComposablePlayer) {
    isThresholdReached = false
    isPlaybackPaused = false

    preferredBookmarkSyncIntervalMs = 10000L
    preferredBookmarkDeleteThreshold = 1f
    preferredBookmarksService = null
    preferredAssetID = ""
    preferredSeasonId = null
    preferredEpisodeId = null
    preferredMusicId = null
    preferredMode = null

    coroutineScope = null

    isOnlyBookmarkHeartbeatNeeded = true
    isPlaybackStateChanged = false

    bookmarkHeartbeatSyncHandlerThread?.quit()
    bookmarkHeartbeatSyncHandlerThread = null
    bookmarkHeartbeatSyncHandler = null
    isBookmarkHeartbeatSyncStarted = false

    // Going back to IDLE here means a first STARTED event counts as a change.
    playbackStateChangeObserver = PlaybackState.IDLE

    bookmarkResetCompleted.add(player.hashCode())
    logger.trace { "Bookmarks reset for player ${player.hashCode()}" }
}

/**
 * The heartbeat of the deprecated API: every interval it puts the current position as the
 * bookmark, or once the delete threshold is passed deletes it, on this file's shared scope. Live,
 * ad and promo playback is skipped.
 */
private class BookmarkHeartbeatSyncHandler(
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
        if (player.isLive || isPlayingAdOrPromo(player)) {
            logger.error { "Bookmarks not applicable for live / ad / promo" }
        } else if (hasPlaybackReachedThreshold(player, bookmarkDeleteThreshold)) {
            if (!isThresholdReached) {
                coroutineScope?.launch {
                    bookmarksService.deleteBookmark(assetID)
                    isThresholdReached = true
                }
            }
        } else {
            coroutineScope?.launch {
                bookmarksService.putBookmark(assetID, player.currentTimeInWindowMs, seasonId, episodeId, musicId, mode)
                isThresholdReached = false
            }
        }
        scheduleBookmarkHeartbeatSync()
    }

    fun scheduleBookmarkHeartbeatSync() {
        sendEmptyMessageDelayed(0, bookmarkSyncIntervalMs)
    }
}
