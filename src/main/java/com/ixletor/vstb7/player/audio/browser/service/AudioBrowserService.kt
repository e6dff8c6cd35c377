/*
 * Runs an ExoPlayer behind a media session so that media controller clients can drive audio
 * playback and receive progress and statistics. onCreate builds the session, its connector and the
 * player in that order. The connector then routes transport controls, prepare-from-URI requests
 * and queue navigation to the player, while custom actions go to CustomActionsImpl. A notification
 * manager posts the player notification, and its listener makes the service a foreground service
 * on the first post and stops the service when the notification is cancelled. Playback progress
 * and aggregated playback statistics go back to clients as session events that carry Bundles.
 */
package com.ixletor.vstb7.player.audio.browser.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.Clock
import com.ixletor.vstb7.player.audio.NotificationManager
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.internal.AudioExoPlayerComponentListener
import com.ixletor.vstb7.player.audio.browser.internal.AudioExoPlayerListener
import com.ixletor.vstb7.player.audio.browser.internal.analytics.AudioExoPlaybackStatsListener
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.internal.fromMediaItemBundle
import com.ixletor.vstb7.player.internal.getCurrentItemMetadata
import com.ixletor.vstb7.player.internal.toAndroidMediaItem
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger

const val AUDIO_SERVICE_TAG  ="AUDIO_BROWSER_SERVICE"
private const val HR_TO_MS_CONVERSION_FACTOR = 3600000
val audioServiceLogger : Logger by lazy { FoundationFactory.defaultPlatformFactory().loggerWith {
    tag("AUDIO_BROWSER_SERVICE")
    prefixCallSiteInfo(true)
    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
} }

/**
 * Open so that apps can subclass it. onCreate must run before any member that touches
 * mediaSession, mediaSessionConnector or customActionsImpl, because those are lateinit and are
 * only assigned during onCreate.
 */
open class AudioBrowserService : MediaBrowserServiceCompat() {

    // region Media Browser Service extension
    private val MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id"

    /**
     * Supplies the queue item descriptions for QueueNavigator: window index N of the player's
     * timeline is described by element N of this list.
     */
    var currentPlaylistItems: List<MediaBrowserCompat.MediaItem> = emptyList()
    internal var mutablePlaylistItems: MutableList<MediaBrowserCompat.MediaItem> = arrayListOf()

    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * Kept as a field so that updateQueueNavigator can reattach the same instance after a live
     * item has removed it.
     */
    private lateinit var queueNavigator: QueueNavigator
    var currentPlayer: ExoPlayer? = null
    private lateinit var customActionsImpl: CustomActionsImpl
    /**
     * Null until createExoplayer constructs it, so show and hide calls made before then do
     * nothing.
     */
    private var playerNotificationManager: NotificationManager? = null
    private lateinit var stateBuilder: PlaybackStateCompat.Builder

    private val exoPlayerListener = AudioExoPlayerListener(this@AudioBrowserService, audioServiceLogger)
    /**
     * Replaced through copy on each update, so any field that an update does not name keeps its
     * last value.
     */
    private var streamInformation: StreamInformation = StreamInformation()
    private val exoPlayerComponentListener = AudioExoPlayerComponentListener(this@AudioBrowserService, audioServiceLogger)
    private val exoAnalyticsCollector = DefaultAnalyticsCollector(Clock.DEFAULT)
    /**
     * keepHistory is false, so only summary statistics are kept and no per-event history.
     * combinedPlaybackStats gives totals across every playback session the listener has seen.
     */
    private val exoAnalyticsListener = PlaybackStatsListener(false, AudioExoPlaybackStatsListener(this, audioServiceLogger))
    /**
     * Makes sure the foreground promotion in InnerPlayerNotificationListener runs once per
     * notification cycle. It is reset when the notification is cancelled and in onDestroy.
     */
    private var isForegroundServiceStarted = false


    /**
     * Every client gets the same root whatever its package or uid, so any client may connect.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null)
    }

    /**
     * Sends null instead of a list, so browsing under any parent yields no items.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(null)
    }

    override fun onCreate() {
        super.onCreate()
        audioServiceLogger.trace {
            "Service Created"
        }
        // The session activity opens the app's launcher activity. If the package manager or the
        // launch intent is unavailable, the session has no activity.
        val pm = packageManager

        val launcherIntent = pm?.getLaunchIntentForPackage(packageName)

        val sessionActivityPendingIntent =
            if (pm != null && launcherIntent != null) {
                // FLAG_IMMUTABLE only exists from API 23, so older releases get
                // FLAG_CANCEL_CURRENT alone. CANCEL_CURRENT replaces any earlier pending intent
                // that uses request code 0.
                PendingIntent.getActivity(
                    this, 0,
                    launcherIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                null
            }

        // FLAG_HANDLES_QUEUE_COMMANDS lets controllers send queue add and remove commands to this
        // session.
        mediaSession = MediaSessionCompat(this, "AudioBrowserService").apply {
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
            )

            setSessionActivity(sessionActivityPendingIntent)

            // The first state only advertises play and play/pause. Once the connector has a
            // player, it publishes the playback state derived from that player.
            stateBuilder = PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_PLAY
                            or PlaybackStateCompat.ACTION_PLAY_PAUSE
                )

            setPlaybackState(stateBuilder.build())
            isActive = true
        }
        // Publishing the token is what lets MediaBrowserCompat clients connect to this session, so
        // it has to be set in onCreate.
        sessionToken = mediaSession.sessionToken
        // Analytics
        exoAnalyticsCollector.addListener(exoAnalyticsListener)

        // Connector
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.setPlaybackPreparer(AudioPlaybackPreparer())
        queueNavigator = QueueNavigator(mediaSession)

        // Runs last because it needs mediaSession, mediaSessionConnector and queueNavigator to be
        // built already.
        createExoplayer()

    }

    /**
     * Releases in order: the session, then the notification and the foreground flag, then the
     * progress notifier and the player, and finally detaches the player from the connector.
     */
    override fun onDestroy() {
        mediaSession.apply {
            isActive = false
            release()
        }

        hidePlayerNotification()
        isForegroundServiceStarted = false

        audioServiceLogger.trace {
            "Service Destroyed"
        }
        exoPlayerListener.stopPlaybackProgressNotifier()

        currentPlayer?.removeListener(exoPlayerListener)
        currentPlayer?.removeAnalyticsListener(exoAnalyticsListener)
        currentPlayer?.release()

        mediaSessionConnector.setPlayer(null)
    }

    /**
     * Removing the app's task stops playback and hides the notification. The player is kept, not
     * released.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        currentPlayer?.stop()
        exoPlayerListener.stopPlaybackProgressNotifier()
        hidePlayerNotification()
    }

    /**
     * Callback to handle custom actions from application
     */
    override fun onCustomAction(action: String, extras: Bundle?, result: Result<Bundle>) {
        // The listed actions change the player and reply with an empty result once done; any other
        // action string (the queries) gets its reply from customActionsImpl. Both paths need
        // customActionsImpl, which createExoplayer assigns during onCreate.
        when (action) {
            "action-add-playback-item", "action-playback-remove-item",
            "action-playback-remove-items", "action-playback-add-items",
            "replace-playback-list-item", "clear-playback-list",
            "action-playback-add-items_at_index", "move-playback-list-item",
            "action-playback-seek", "action-playback-seek-backward", "action-playback-seek-forward",
            "action-playback-volume", "action-update-metadata", "action-playback-rate",
            "action-seek-to-live-edge",
            "action-seek-to-particular-index" -> {
                customActionsImpl.performCustomAction(action, extras, result)
                result.sendResult(null)
            }
            else -> customActionsImpl.performCustomAction(action, extras, result)
        }
    }

    /*-----------------------------------------------*
     * Below methods are to create the exoplayer *
     * ----------------------------------------------*/
    private fun createExoplayer() {
        val builder = ExoPlayer.Builder(this@AudioBrowserService)
        val audioAttribute =
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
        // Passing true lets the player manage audio focus itself. The noisy setting pauses
        // playback when output is about to fall back to the speaker, for example when a headset is
        // unplugged.
        builder.setAudioAttributes(audioAttribute, true)
        builder.setHandleAudioBecomingNoisy(true)
        // Sharing exoAnalyticsCollector feeds this player's events into the PlaybackStatsListener
        // that was registered in onCreate.
        builder.setAnalyticsCollector(exoAnalyticsCollector)
        currentPlayer = builder.build()

        currentPlayer?.apply {
            addListener(exoPlayerListener)
            addListener(exoPlayerComponentListener)
            addAnalyticsListener(exoPlayerComponentListener)
            mediaSessionConnector.setPlayer(this)
            // customActionsImpl is bound to this particular player instance.
            customActionsImpl = CustomActionsImpl(this, this@AudioBrowserService)
            showPlayerNotification()

            // Receives InnerPlayerNotificationListener, so posting and cancelling the notification
            // drive the service's foreground state.
            playerNotificationManager = NotificationManager(
                this@AudioBrowserService.applicationContext,
                this,
                mediaSession,
                mediaSessionConnector,
                InnerPlayerNotificationListener()
            )
        }
    }

    /*-----------------------------------------------*
     * Below methods are to hide and show *
     * player notification                  *
     * ----------------------------------------------*/
    fun showPlayerNotification() {
        // isLive is read once so that the notification config, the queue navigator and the
        // metadata duration all agree. Nothing happens while playerNotificationManager is null.
        val isLive = isLive
        playerNotificationManager?.also {
            it.showNotification()
            val playerNotificationConfig = PlayerNotificationProperties()

            val notificationConfig = it.fetchNotificationConfig(playerNotificationConfig, isLive)

            // Live items get no queue navigation. On-demand items get skip-to-item, backed by
            // currentPlaylistItems.
            updateQueueNavigator(isLive)
            updateDurationInDisplayMetadata(isLive)

            it.createNotification(notificationConfig)
        }
    }

    fun hidePlayerNotification() {
        playerNotificationManager?.hideNotification()
    }

    private fun updateQueueNavigator(isLive: Boolean) {
        if (isLive) {
            mediaSessionConnector.setQueueNavigator(null)
        } else {
            mediaSessionConnector.setQueueNavigator(queueNavigator)
        }
    }

    /**
     * Builds metadata from the player's current media metadata with the content duration, or -1
     * for a live item. The provider keeps returning this same snapshot until the next call, and
     * invalidate makes the connector read it again at once. If any step in the chain yields null,
     * the previous provider stays in place.
     */
    private fun updateDurationInDisplayMetadata(isLive: Boolean) {
        currentPlayer?.mediaMetadata?.toAndroidMediaItem()?.getCurrentItemMetadata(
            duration = if (!isLive) contentDuration else -1
        )?.let { currentMediaMetadata ->
            mediaSessionConnector.setMediaMetadataProvider {
                MediaMetadataCompat.fromMediaMetadata(currentMediaMetadata)
            }
            mediaSessionConnector.invalidateMediaSessionMetadata()
        }
    }

    /*-----------------------------------------------*
     * Below are Inner classes *
     * ----------------------------------------------*/
    protected open inner class AudioPlaybackPreparer : MediaSessionConnector.PlaybackPreparer {
        /**
         * Bitmask of the actions the connector advertises on behalf of this preparer in the
         * session's playback state.
         */
        override fun getSupportedPrepareActions(): Long {
            return PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_REWIND or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_FAST_FORWARD or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM or
                    PlaybackStateCompat.ACTION_PLAY_FROM_URI or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
                    PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED
        }

        /**
         * Only onPrepareFromUri does any work; the other prepare entry points accept the request
         * and return.
         */
        override fun onPrepare(playWhenReady: Boolean) = Unit

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        /**
         * The uri argument is not read; the item comes from extras. With null extras, or extras
         * that fromMediaItemBundle cannot turn into an item, nothing is prepared. Example:
         * initial-start-time 30000 starts the item 30 seconds in, and without that key it starts
         * at 0.
         */
        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
            extras?.let { bundle ->
                // Invalidating the current media session metadata on prepare
                mediaSessionConnector.invalidateMediaSessionMetadata()
                val startTime = bundle.getLong("initial-start-time", 0)
                bundle.fromMediaItemBundle()?.let { mediaItem ->
                    currentPlayer?.let {
                        it.setMediaItem(mediaItem, startTime)
                        it.prepare()
                    }
                    customActionsImpl.updateCurrentPlaylist()
                }
            }
        }

        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
    }

    inner class InnerPlayerNotificationListener : PlayerNotificationManager.NotificationListener {
        /**
         * Only the first post after the service starts, or after a cancel, makes it a foreground
         * service. Later updates to the same notification skip this block.
         */
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (!isForegroundServiceStarted) {
                isForegroundServiceStarted = true
                audioServiceLogger.trace {
                    "On notification posted"
                }
                // Starting the service explicitly keeps it running after clients unbind. A service
                // started this way must then call startForeground promptly, which the next step
                // does.
                ContextCompat.startForegroundService(
                    this@AudioBrowserService.applicationContext,
                    Intent(
                        this@AudioBrowserService.applicationContext,
                        ServiceUtil.getAudioBrowserServiceClass()
                    )
                )

                startForeground(notificationId, notification)
                audioServiceLogger.trace {
                    "Foreground service started"
                }
            }
        }

        /**
         * Stops playback and the progress notifier, removes foreground status together with the
         * notification, and clears the flag so the next post promotes the service again. It then
         * stops the service. The player itself is not released here.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            currentPlayer?.stop()
            exoPlayerListener.stopPlaybackProgressNotifier()

            stopForeground(true)
            isForegroundServiceStarted = false
            stopSelf()
            audioServiceLogger.trace {
                "Foreground service Stopped"
            }
        }
    }

    open inner class QueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
        /**
         * Indexes past the end of currentPlaylistItems, for instance window 2 with a two-item
         * list, get an empty description rather than failing.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return if (windowIndex < currentPlaylistItems.size) {
                currentPlaylistItems[windowIndex].description
            } else {
                MediaDescriptionCompat.Builder().build()
            }
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. The intent is never
     * inspected.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    /*-----------------------------------------------*
     * Below are public properties *
     * ----------------------------------------------*/
    val isPlayingAudioStream: Boolean
        get() = if (currentPlayer?.isCommandAvailable(Player.COMMAND_GET_TRACKS) == true) {
            // A stream carrying a video track is not treated as an audio stream
            val currentTracks = currentPlayer?.currentTracks
            // The result is false when the tracks command is unavailable, and false whenever any
            // video track is present. Otherwise it is true only if some audio group is both
            // supported and selected.
            if (currentTracks?.containsType(C.TRACK_TYPE_VIDEO) == true) {
                false
            } else {
                var hasAudioTracksSelected = false
                currentTracks?.groups?.forEach {
                    if (C.TRACK_TYPE_AUDIO == it.type) {
                        val isSelected = it.isSelected
                        val isSupported = it.isSupported
                        if (isSupported && isSelected) {
                            hasAudioTracksSelected = true
                            // return@forEach only ends this iteration; the loop goes on, but once
                            // the flag is true it stays true.
                            return@forEach
                        }
                    }
                }
                hasAudioTracksSelected
            }
        } else {
            false
        }

    /**
     * -1 when there is no player. Otherwise the player's value, which ExoPlayer reports as
     * C.TIME_UNSET when the duration is unknown.
     */
    val contentDuration: Long
        get() = currentPlayer?.contentDuration ?: -1L

    val isLive: Boolean
        get() = currentPlayer?.isCurrentMediaItemLive ?: false

    /*+-----------------------------------------------+
    * Below methods handle analytics callback
    * +-----------------------------------------------+*/
    internal fun handlePlaybackStatsReady(playbackStats: PlaybackStats) {
        // Both rates stay 0.0 unless there was at least one rebuffer.
        var rebufferRate = 0.0
        var bufferingRatio = 0.0


        // Milliseconds in one hour
        val totalPlaytimeInHrs =
            playbackStats.totalPlayTimeMs.toDouble() / HR_TO_MS_CONVERSION_FACTOR
        // Example: 1,800,000 ms of play time is 0.5 hours. Three rebuffers then give a frequency
        // of 6 per hour, and 9,000 ms of rebuffering gives a ratio of 0.005. These rates come from
        // the stats passed in, while the totals below come from combinedPlaybackStats.
        if (playbackStats.totalRebufferCount > 0) {
            rebufferRate = playbackStats.totalRebufferCount / totalPlaytimeInHrs
            bufferingRatio = playbackStats.totalRebufferTimeMs / playbackStats.totalPlayTimeMs.toDouble()
        }

        streamInformation =
            streamInformation.copy(
                stallWaitRatio = bufferingRatio,
                stallRate = rebufferRate,
                totalStallTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalRebufferTimeMs,
                numberOfStalls = exoAnalyticsListener.combinedPlaybackStats.totalRebufferCount,
                totalPausedTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalPausedTimeMs,
                totalPlayTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalPlayTimeMs,
                totalWaitTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalWaitTimeMs,
                totalSeekTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalSeekTimeMs
            )

        val bundle = Bundle().also {
            it.putParcelable(
                "on-stream-info",
                streamInformation
            )
        }
        // Clients receive the whole StreamInformation under the on-stream-info key.
        mediaSession.sendSessionEvent("notify-on-stream-info-changed", bundle)
    }

    /**
     * Returns early on an empty timeline, which also keeps getCurrentTimeInEpoch from asking for a
     * window that does not exist. The bundle carries the position, player.duration rather than
     * contentDuration, and the epoch time.
     */
    fun notifyCurrentPlaybackProgress() {
        currentPlayer?.also { player ->
            with(player.currentTimeline) {
                if (isEmpty) {
                    audioServiceLogger.trace { "Timeline is empty" }
                    return@notifyCurrentPlaybackProgress
                }
            }
            val currentPosition = player.currentPosition
            val contentDuration = player.duration
            val contentEpochTime = getCurrentTimeInEpoch()

            val bundle = Bundle().also { bundle ->
                bundle.putLong("current-position", currentPosition)
                bundle.putLong("content-duration", contentDuration)
                bundle.putLong("content-epoch-time", contentEpochTime)
            }
            mediaSession.sendSessionEvent("notify-playback-progress-update", bundle)
        }
    }

    fun notifyCurrentStreamInformation() {
        // Refreshes only the time totals. bufferingRatio, rebufferRate and totalRebufferCount
        // keep whatever handlePlaybackStatsReady last set.
        streamInformation =
            streamInformation.copy(
                totalPlayTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalPlayTimeMs,
                totalPausedTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalPausedTimeMs,
                totalSeekTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalSeekTimeMs,
                totalWaitTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalWaitTimeMs,
                totalStallTimeMs = exoAnalyticsListener.combinedPlaybackStats.totalRebufferTimeMs
            )
        val bundle = Bundle().also {
            it.putParcelable(
                "on-stream-info",
                streamInformation
            )
        }
        mediaSession.sendSessionEvent("notify-on-stream-info-changed", bundle)
    }

    /**
     * For a live item, this is the wall-clock time at the playback position: the window's current
     * Unix time minus the live offset. Example: currentUnixTimeMs 1,000,000 and offset 30,000 give
     * 970,000, and an unset offset returns the window time unchanged. Non-live items and a missing
     * player give C.TIME_UNSET.
     */
    private fun getCurrentTimeInEpoch(): Long {
        currentPlayer?.also { player ->
            val window = Timeline.Window()
            val currentMediaItemIndex = player.currentMediaItemIndex

            val timeline = player.currentTimeline
            val epochWindow = timeline.getWindow(currentMediaItemIndex, window)

            return if (player.isCurrentMediaItemLive) {
                val currentLiveOffset = player.currentLiveOffset
                if (currentLiveOffset != C.TIME_UNSET) {
                    epochWindow.currentUnixTimeMs - currentLiveOffset
                } else {
                    epochWindow.currentUnixTimeMs
                }

            } else {
                C.TIME_UNSET
            }
        }
        return C.TIME_UNSET
    }
}
