/*
 * Wraps audio playback with optional client-side IMA preroll ads behind one AdComposedPlayer. When
 * an ad request is given, construction wraps a media player for the same content URL in an IMA
 * ad-composed player, makes it the active player and preloads a separate audio service player. IMA
 * progress callbacks then flip playingContentObserver, whose observer tears down the IMA session,
 * moves client listeners to the audio player and starts audio. Without an ad request the audio
 * player starts at once. Most Player members forward to activePlayer, while media-session and
 * playlist calls always go to the audio player.
 */
package com.ixletor.vstb7.player.triton

import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.PlayerBuilder
import com.ixletor.vstb7.player.ad.AdBreakInfo
import com.ixletor.vstb7.player.ad.AdComposedPlayer
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdInfo
import com.ixletor.vstb7.player.ad.AdProgressInfo
import com.ixletor.vstb7.player.ad.AdTrackingEvent
import com.ixletor.vstb7.player.ad.om.OpenMeasurementEventObserver
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.AudioPlayerServiceBuilder
import com.ixletor.vstb7.player.detachPlayerViewFromCurrentParent
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.ima.IMAAdsPlayerFactory
import com.ixletor.vstb7.player.ima.model.csai.CSAIAdsRequest
import com.ixletor.vstb7.player.internal.getCurrentItemMetadata
import com.ixletor.vstb7.player.internal.getVideoAdMetadata
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.util.getApplicationContext
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AudioPlayerWithIMAAds(
    override val playbackProperties: PlaybackProperties = PlaybackProperties(),
    private val mediaPlaylistItem: MediaPlaylistItem,
    private val adRequest: CSAIAdsRequest? = null,
    private val repeatPlaybackOnStreamEnd: Boolean = false,
    private val playerNotificationProperties: PlayerNotificationProperties? = null,
    private val logger: Logger = defaultPlayerLogger
) : AdComposedPlayer {
    //region Properties

    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Application context used only to build the media player that backs the IMA preroll session.
     */
    private val appContext = getApplicationContext()

    /**
     * Assigned by initAudioPlayback during init in both branches; all media-session and playlist
     * calls go here even while an ad is active.
     */
    private var audioPlayer: Player? = null

    /**
     * The player instance that currently handles playback
     */
    internal lateinit var activePlayer: Player

    /**
     * The listener instance of [activePlayer] which is used internally
     */
    private lateinit var internalPlayerListener: Player.Listener

    /**
     * The listener instance of IMA [AdEventListener] which is used internally
     */
    private lateinit var internalAdsEventListener: AdEventListener

    /**
     * Client listeners are kept as weak references so that startAudioPlayback can re-add them to
     * the audio player after the ad phase; entries whose listener has been collected are skipped,
     * not removed.
     */
    private val audioPlayerListeners = mutableListOf<WeakReference<Player.Listener>>()
    private val audioAuxiliaryListeners = mutableListOf<WeakReference<Player.AuxiliaryListener>>()

    /**
     * The register and unregister methods shown here forward to the active player rather than
     * writing to this list.
     */
    override val adListeners = mutableListOf<WeakReference<AdEventListener>>()

    @Deprecated("Use registerAdListener/unregisterAdListener functions instead")
    override var adEventListener: AdEventListener? = null
    override var omEventObserver: OpenMeasurementEventObserver? = null

    /**
     * Tracks when content is actively playing and not in an ad break
     */
    internal var playingContentObserver by Delegates.observable(true) { _, _, newValue ->
        // Once content plays, the IMA ads session is torn down and audio playback takes over
        if (newValue) {
            // Assigning true again is harmless: teardown does nothing when imaPlayer is null or
            // the teardown flag is already set. The initial true value never fires this callback,
            // because the observer runs only on assignment.
            teardownIMAAdsMediaSession()
        }
    }

    /**
     * Returns current [PlayerContext] for media
     */
    override val playerContext: PlayerContext
        get() = if (playerAdapter.isPlayingAd) PlayerContext.AD else PlayerContext.MAIN

    /**
     * Makes teardown run at most once, because every later IMA progress update with no ad playing
     * sets the observer to true again.
     */
    private var isIMAAdsMediaSessionTeardownHandled = false

    /**
     * Captured from the constructor's item; it is used to switch the media session between ad
     * metadata and content metadata, and later playlist edits do not change it.
     */
    private var mediaMetadataOfFirstItem = mediaPlaylistItem.baseConfiguration.mediaMetadata

    /**
     * Non-null only from preroll setup until the audio player reports STARTED, when
     * InternalAudioPlayerListener clears it; isPlayingAd and stop depend on this.
     */
    private var imaPlayer: AdComposedPlayer? = null

    //endregion

    //region Initializer
    init {
        // Ad path: the IMA session must be set up first so that activePlayer and the internal
        // listeners exist. The audio player is then only loaded, not played, so it is ready when
        // the ad finishes.
        if (adRequest != null) {
            maybeInitIMAPrerollAdsMediaSession()
            initAudioPlayback()
            audioPlayer?.load()
        } else {
            // No-ad path: imaPlayer stays null, so the observer and teardown never act and the
            // audio player becomes activePlayer immediately.
            initAudioPlayback()
            startAudioPlayback()
        }
    }
    //endregion

    //region Private Helper Methods
    internal fun teardownIMAAdsMediaSession() {
        // Does nothing when no IMA session was created or it has already been cleared by the audio
        // STARTED handler.
        imaPlayer?.let { adImaPlayer ->
            logger.trace { "Tearing down IMA ads media session" }
            if (!isIMAAdsMediaSessionTeardownHandled) {
                isIMAAdsMediaSessionTeardownHandled = true
                // Runs while activePlayer still refers to the IMA player, so client listeners are
                // taken off it before startAudioPlayback repoints activePlayer and re-adds them to
                // the audio player.
                removeListenersFromImaPlayer()
                logger.trace { "Listeners removed, stopping IMA player" }
                adImaPlayer.stop()
                // Removes the IMA player's view from any parent layout so it no longer occupies
                // the UI once audio takes over.
                adImaPlayer.detachPlayerViewFromCurrentParent()
                startAudioPlayback()
                // Restores the content metadata on the audio media session, replacing the ad
                // metadata set when the ad break started.
                setCurrentItemMediaMetadata()
            }
        }
    }

    private fun setCurrentItemMediaMetadata() {
        // Null metadata on the item, or null derived metadata, leaves the session metadata
        // unchanged.
        val currentMediaMetadata = mediaMetadataOfFirstItem?.getCurrentItemMetadata()
        currentMediaMetadata?.let {
            audioPlayer?.updateMediaMetadata(it)
        }
    }

    private fun setVideoAdMediaMetadata() {
        // Called when an ad break starts, so lock-screen and notification metadata reflect the ad
        // rather than the content.
        val videoAdMetadata = mediaMetadataOfFirstItem?.getVideoAdMetadata()
        videoAdMetadata?.let {
            audioPlayer?.updateMediaMetadata(it)
        }
    }

    /**
     * Method to initialize audio playback flow for the given [MediaPlaylistItem]
     */
    private fun initAudioPlayback() {
        // Built with the same playback properties, logger and item as the constructor received,
        // plus the repeat and notification settings that only the audio path uses.
        audioPlayer =
            AudioPlayerServiceBuilder()
                .playbackProperties(playbackProperties)
                .logger(logger)
                .mediaPlaylistItem(mediaPlaylistItem)
                .repeatPlaybackOnStreamEnd(repeatPlaybackOnStreamEnd)
                .setAudioPlaybackProperties(playerNotificationProperties)
                .build()
        logger.trace { "Audio player initialized" }
    }

    /**
     * Method to start audio playback for [audioPlayer]
     */
    private fun startAudioPlayback() {
        // If audioPlayer is null nothing changes, and activePlayer keeps its previous value.
        audioPlayer?.let {
            logger.trace { "Starting audio playback" }
            // Must precede addListenersToAudioPlayer, which adds to activePlayer, so client
            // listeners land on the audio player.
            activePlayer = it
            addListenersToAudioPlayer()
            // A new InternalAudioPlayerListener replaces the field's reference to the IMA
            // listener; the IMA listener object itself is not removed here.
            internalPlayerListener = InternalAudioPlayerListener()
            activePlayer.addListener(internalPlayerListener)
            activePlayer.play()
        }
    }

    /**
     * Method for registering listeners to [audioPlayer]
     */
    private fun addListenersToAudioPlayer() {
        // toTypedArray takes a snapshot, so listeners added or removed during iteration do not
        // disturb the loop.
        audioPlayerListeners.toTypedArray().forEach {
            it.get()?.let { playerListener -> activePlayer.addListener(playerListener) }
        }

        audioAuxiliaryListeners.toTypedArray().forEach {
            it.get()?.let { auxiliaryListener ->
                activePlayer.addAuxiliaryListener(auxiliaryListener)
            }
        }
    }

    /**
     * Method for removal of listeners added to [imaPlayer]
     */
    private fun removeListenersFromImaPlayer() {
        // Uses activePlayer, so this only reaches the IMA player when called before
        // startAudioPlayback switches it, as teardownIMAAdsMediaSession does.
        audioPlayerListeners.toTypedArray().forEach {
            it.get()?.let { playerListener -> activePlayer.removeListener(playerListener) }
        }

        audioAuxiliaryListeners.toTypedArray().forEach {
            it.get()?.let { auxiliaryListener ->
                activePlayer.removeAuxiliaryListener(auxiliaryListener)
            }
        }
    }

    /**
     * Called only from init, after adRequest has been checked non-null, so the assertion below
     * holds.
     */
    private fun maybeInitIMAPrerollAdsMediaSession() {
        logger.trace { "Initializing IMA preroll ads media session" }
        // The content URL and media type of the playlist item feed a plain media player that the
        // IMA factory composes with the ad request.
        val mediaPlayer = PlayerBuilder()
            .mediaURL(mediaPlaylistItem.baseConfiguration.contentURL)
            .mediaType(mediaPlaylistItem.baseConfiguration.mediaType)
            .playbackProperties(playbackProperties)
            .build(appContext)

        imaPlayer = IMAAdsPlayerFactory.imaAdComposedPlayerWith(
            mediaPlayer,
            adRequest!!
        )
        // Marks the ad phase; because the value changes from true to false, the observer runs but
        // does nothing, since it only acts on true.
        playingContentObserver = false
        // imaPlayer was assigned just above, so the assertion holds; from here on the forwarding
        // members target the IMA player.
        activePlayer = imaPlayer!!
        internalPlayerListener = InternalIMAPlayerListener()
        activePlayer.addListener(internalPlayerListener)
        // This listener only reacts to ad break starts, by swapping in ad metadata; the other ad
        // events are traced.
        internalAdsEventListener = InternalAdEventListener()
        (activePlayer as AdComposedPlayer).registerAdListener(internalAdsEventListener)
    }


    //endregion

    /**
     * Method to iterate all the [Player.Listener] added to this player
     * and calls the given action on each listener
     */
    private inline fun forEachPlayerListener(block: (Player.Listener) -> Unit) {
        // Walks a snapshot of the weakly held client listeners and skips any that have been
        // collected.
        audioPlayerListeners.toTypedArray().forEach {
            it.get()?.let { playerListener -> block.invoke(playerListener) }
        }
    }

    //region Inherited from Player interface
    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        // Replaces the item on whichever player is active at the time of the call.
        activePlayer.setMediaPlaylistItem(mediaPlaylistItem)
    }

    /**
     * Null when the active player is not an AdComposedPlayer.
     */
    override val adPlayerViews: List<FrameLayout>
        get() = (activePlayer as? AdComposedPlayer)?.adPlayerViews ?: emptyList()

    override var cuePoints: List<Long>
        get() = (activePlayer as? AdComposedPlayer)?.cuePoints ?: emptyList()
        set(value) {
            (activePlayer as? AdComposedPlayer)?.cuePoints = value
        }

    /**
     * When the active player is not an AdComposedPlayer the listener is dropped, and it is not
     * carried over when playback switches players.
     */
    override fun registerAdListener(adListener: AdEventListener) {
        (activePlayer as? AdComposedPlayer)?.registerAdListener(adListener)
    }

    override fun unregisterAdListener(adListener: AdEventListener) {
        (activePlayer as? AdComposedPlayer)?.unregisterAdListener(adListener)
    }

    /**
     * Like the other pass-through members below, reads and writes go to whichever player
     * activePlayer refers to at call time, so values set during an ad go to the IMA player.
     */
    override var audioVolume: Float
        get() = activePlayer.audioVolume
        set(value) {
            activePlayer.audioVolume = value
        }
    override var audioVolumeMuted: Boolean
        get() = activePlayer.audioVolumeMuted
        set(value) {
            activePlayer.audioVolumeMuted = value
        }

    override val contentURL: String?
        get() = activePlayer.contentURL

    override var subtitleBottomMarginPosition: Int
        get() = -1
        set(value) {
            activePlayer.subtitleBottomMarginPosition = value
        }

    override val playbackState: PlaybackState
        get() = activePlayer.playbackState

    override val bufferingState: BufferingState
        get() = activePlayer.bufferingState

    override val seekingState: SeekingState
        get() = activePlayer.seekingState

    override val currentTimeInWindowMs: Long
        get() = activePlayer.currentTimeInWindowMs

    override val currentEpochTimeMs: Long
        get() = activePlayer.currentEpochTimeMs

    override val currentWindowDurationMs: Long
        get() = activePlayer.currentWindowDurationMs

    override val currentOffsetFromLiveEdgeMs: Long
        get() = activePlayer.currentOffsetFromLiveEdgeMs

    override var playbackRateFactor: Float
        get() = activePlayer.playbackRateFactor
        set(value) {
            activePlayer.playbackRateFactor = value
        }

    override val playerView: FrameLayout?
        get() = activePlayer.playerView

    override var drmDelegate: DRMDelegate?
        get() = null
        set(value) {
            activePlayer.drmDelegate = value
        }

    /**
     * Also used by playerContext, so AD versus MAIN reflects the active player's adapter.
     */
    override val playerAdapter: PlayerAdapter
        get() = activePlayer.playerAdapter

    override val captionSettingsSelector: CaptionSettingsSelector
        get() = activePlayer.captionSettingsSelector

    override var resizeMode: ResizeMode
        get() = activePlayer.resizeMode
        set(value) {
            activePlayer.resizeMode = value
        }

    override val subtitleView: FrameLayout
        get() = activePlayer.subtitleView

    override val rawPlayer: Any?
        get() = activePlayer.rawPlayer

    override fun addListener(listener: Player.Listener) {
        // The listener is attached to the current player now and recorded so that
        // startAudioPlayback can attach it to the audio player after the ad phase.
        activePlayer.addListener(listener)
        audioPlayerListeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: Player.Listener) {
        activePlayer.removeListener(listener)
        // Matches by identity of the referent; entries whose listener was already collected stay
        // in the list.
        audioPlayerListeners.removeAll { it.get() == listener }
    }

    override fun addAuxiliaryListener(listener: Player.AuxiliaryListener) {
        activePlayer.addAuxiliaryListener(listener)
        // Same scheme as addListener: attached now and remembered weakly for the switch to audio.
        audioAuxiliaryListeners.add(WeakReference(listener))
    }

    override fun removeAuxiliaryListener(listener: Player.AuxiliaryListener) {
        activePlayer.removeAuxiliaryListener(listener)
        audioAuxiliaryListeners.removeAll { it.get() == listener }
    }

    override fun load() {
        activePlayer.load()
    }

    override fun play() {
        activePlayer.play()
    }

    override fun pause() {
        activePlayer.pause()
    }

    override fun stop() {
        // Both are stopped, since either may exist; after the STARTED cleanup imaPlayer is null
        // and only audio is stopped.
        imaPlayer?.stop()
        audioPlayer?.stop()
    }

    override fun abort(error: Error) {
        super.abort(error)
    }

    override val isPlayingAd: Boolean
        get() = imaPlayer?.isPlayingAd ?: false
    override val isLive: Boolean
        get() = audioPlayer?.isLive ?: false

    override var preferredAudioMimeTypes: Array<String>?
        get() = activePlayer.preferredAudioMimeTypes
        set(value) {
            activePlayer.preferredAudioMimeTypes = value
        }

    override var preferredVideoMimeTypes: Array<String>?
        get() = null
        set(value) {
            activePlayer.preferredVideoMimeTypes = value
        }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo? {
        return activePlayer.activeTrackVariant(type)
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return activePlayer.availableTrackVariants(type)
    }

    override fun setPreferredTrackVariant(
        type: TrackVariantInfo.Type,
        variantInfo: TrackVariantInfo
    ) {
        activePlayer.setPreferredTrackVariant(type, variantInfo)
    }

    override fun send(
        streamTimelineEvent: StreamTimelineEvent,
        suggestedAction: Action,
        streamTimelineMetadata: StreamTimelineMetadata?
    ) {
        activePlayer.send(streamTimelineEvent, suggestedAction, streamTimelineMetadata)
    }

    override fun seekBack() {
        // Live streams ignore seek-back, and a null increment in playbackProperties also skips the
        // seek.
        if (!activePlayer.isLive) {
            playbackProperties.preferredSeekBackIncrementMs?.let {
                // Clamped at 0: for example, with a current time of 5000 ms and an increment of
                // 10000 ms the target is -5000, which becomes 0.
                var targetTime = activePlayer.currentTimeInWindowMs - it
                if (targetTime < 0) {
                    targetTime = 0
                }
                activePlayer.seek(targetTime, SeekPreference.EXACT)
            }
        }
    }

    override fun seekForward() {
        if (!activePlayer.isLive) {
            playbackProperties.preferredSeekForwardIncrementMs?.let {
                var targetTime = activePlayer.currentTimeInWindowMs + it
                // Clamped at the window end: for example, 55000 ms plus 10000 ms with a 60000 ms
                // window gives 65000, which becomes 60000.
                if (targetTime > currentWindowDurationMs) {
                    targetTime = currentWindowDurationMs
                }
                activePlayer.seek(targetTime, SeekPreference.EXACT)
            }
        }
    }

    override fun seek(seekPoint: Long, seekPreference: SeekPreference?) {
        // Seeks on live streams are ignored here rather than forwarded.
        if (!activePlayer.isLive) {
            activePlayer.seek(seekPoint, seekPreference)
        }
    }
    //endregion

    //region Media session and playlist
    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = audioPlayer?.mediaSessionToken

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        // Replaces whatever metadata the ad or content helpers last set on the audio session.
        audioPlayer?.updateMediaMetadata(mediaMetadata)
    }

    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        audioPlayer?.setRepeatMode(enableRepeatMode, repeatTimeline)
    }

    override fun setShuffleMode(
        enableShuffleMode: Boolean,
        shuffledIndices: IntArray?,
        randomSeed: Long?
    ) {
        audioPlayer?.setShuffleMode(enableShuffleMode, shuffledIndices, randomSeed)
    }

    /**
     * Playlist edits below always target the audio player, so they apply even while the IMA player
     * is active and take effect once audio starts.
     */
    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        audioPlayer?.addMediaPlaylistItem(mediaPlaylistItem)
    }

    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        audioPlayer?.addMediaPlaylistItemAt(index, mediaPlaylistItem)
    }

    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {
        audioPlayer?.addMediaPlaylistItems(mediaPlaylistItems)
    }

    override fun addMediaPlaylistItemsAt(
        index: Int,
        mediaPlaylistItems: List<MediaPlaylistItem>
    ) {
        audioPlayer?.addMediaPlaylistItemsAt(index, mediaPlaylistItems)
    }

    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {
        audioPlayer?.moveMediaPlaylistItem(currentIndex, newIndex)
    }

    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {
        audioPlayer?.replaceMediaPlaylistItem(index, mediaPlaylistItem)
    }

    override fun removeMediaPlaylistItem(index: Int) {
        audioPlayer?.removeMediaPlaylistItem(index)
    }

    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        audioPlayer?.removeMediaPlaylistItems(fromIndex, toIndex)
    }

    override fun clearMediaPlaylist() {
        audioPlayer?.clearMediaPlaylist()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        audioPlayer?.seekTo(mediaItemIndex, positionMs)
    }

    override fun seekToPreviousMediaPlaylistItem() {
        audioPlayer?.seekToPreviousMediaPlaylistItem()
    }

    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        // With no audio player, false is returned directly; the callback is passed on only when
        // the audio player exists.
        return audioPlayer?.hasPreviousMediaPlaylistItem(callback) ?: false
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        return audioPlayer?.hasNextMediaPlaylistItem(callback) ?: false
    }

    override fun seekToNextMediaPlaylistItem() {
        audioPlayer?.seekToNextMediaPlaylistItem()
    }

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        // -1 is returned when there is no audio player, the same value used by the other index and
        // count queries below.
        return audioPlayer?.getCurrentMediaPlaylistItemIndex(callback) ?: -1
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return audioPlayer?.getNextMediaPlaylistItemIndex(callback) ?: -1
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        return audioPlayer?.getPreviousMediaPlaylistItemIndex(callback) ?: -1
    }

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        // Null when no audio player exists; otherwise the result comes from the audio player.
        return audioPlayer?.getCurrentMediaPlaylistItem(callback)
    }

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        return audioPlayer?.getMediaPlaylistItemCount(callback) ?: -1
    }

    override fun getMediaPlaylistItemAt(
        index: Int,
        callback: Callback<MediaPlaylistItem, Error>?
    ): MediaPlaylistItem? {
        return audioPlayer?.getMediaPlaylistItemAt(index, callback)
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? {
        return audioPlayer?.getAllMediaPlaylistItems(callback)
    }
    //endregion

    //region Internal Types
    inner class InternalAudioPlayerListener : Player.Listener {

        /**
         * Attached only by startAudioPlayback, so these states come from the audio player, not
         * from the IMA player.
         */
        override fun onStateChange(
            playbackState: PlaybackState,
            bufferingState: BufferingState,
            seekingState: SeekingState
        ) {
            when (playbackState) {
                PlaybackState.LOADED -> {
                    logger.trace { "Audio player loaded, starting playback on $activePlayer" }
                    // Covers a LOADED state reported after this listener is attached, by starting
                    // playback once the audio player is ready.
                    activePlayer.play()
                }
                PlaybackState.STARTED -> {
                    // Launched on the main dispatcher, so the cleanup runs after this callback
                    // returns rather than inside the player's state dispatch.
                    coroutineScope.launch {
                        maybeCleanupRemainingIMAMediaSessionState()
                    }
                }
                else -> {
                    /* NoOp */
                }
            }
        }

        /**
         * Until this runs, imaPlayer stays set, so isPlayingAd and stop still consult the IMA
         * player after teardown.
         */
        fun maybeCleanupRemainingIMAMediaSessionState() {
            imaPlayer?.let { adImaPlayer ->
                logger.trace { "Cleaning up remaining IMA media session state" }
                // Detaches the internal ad listener before the reference is dropped, so later ad
                // events no longer change the audio session metadata.
                adImaPlayer.unregisterAdListener(internalAdsEventListener)
                imaPlayer = null
            }
        }

    }

    /**
     * The listener for events received from IMA player
     */
    inner class InternalIMAPlayerListener : Player.Listener {
        /**
         * Example: while an ad plays isPlayingAd is true, so the observer gets false; the first
         * update after the ad ends sets true and triggers teardown. A null imaPlayer also yields
         * true.
         */
        override fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {
            playingContentObserver = !(imaPlayer?.isPlayingAd ?: false)
            logger.trace { "IMA player progress, playing content: $playingContentObserver" }
        }

        /**
         * IMA player errors are traced and then trigger the switch to audio.
         */
        override fun onError(error: Error) {
            logger.trace { "IMA player error: $error" }
            playingContentObserver = true
        }
    }

    /**
     * Only onAdBreakStart changes state; every other callback just writes a trace line.
     */
    inner class InternalAdEventListener : AdEventListener {
        override fun onAdCuePointsAvailable(cuePoints: LongArray) {
            logger.trace { "Ad cue points available: ${cuePoints.contentToString()}" }
        }

        override fun onAdBreakStart(adBreakInfo: AdBreakInfo?) {
            // Pushes the ad metadata to the audio media session; the content metadata comes back
            // in teardownIMAAdsMediaSession.
            setVideoAdMediaMetadata()
            logger.trace { "Ad break started: $adBreakInfo" }
        }

        override fun onAdStart(adInfo: AdInfo) {
            logger.trace { "Ad started" }
        }

        override fun onAdEnd(adInfo: AdInfo) {
            logger.trace { "Ad ended" }
        }

        override fun onAdBreakEnd(adBreakInfo: AdBreakInfo?) {
            // The end of an ad break does not switch players itself; the switch waits for the next
            // IMA progress update with no ad playing.
            logger.trace { "Ad break ended" }
        }

        override fun onAdError(error: Error) {
            // Ad errors are traced only, and they do not trigger teardown or the switch to audio.
            logger.trace { "Ad error" }
        }

        override fun onAdPlaybackProgress(adProgresInfo: AdProgressInfo) {
            logger.trace { "Ad playback progress: $adProgresInfo" }
        }

        override fun onAdTrackingEvent(adTrackingEvent: AdTrackingEvent) {
            logger.trace { "Ad tracking event: $adTrackingEvent" }
        }

    }
    //endregion
}
