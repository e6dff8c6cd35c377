/*
 * Bridges the player adapter interface to playback that runs inside a separate media browser
 * service: every command is forwarded over a MediaBrowserCompat connection, and every state change
 * comes back as session callbacks and events. Construction starts the connection; on connect a
 * MediaControllerCompat is built, its transport controls carry play, pause, stop, prepare, skip
 * and repeat, and named custom actions with Bundle parameters carry the rest. Results flow back
 * through MediaControllerCallback, which caches playback state, speed, volume, stream info and
 * load info, and fans events out to the registered listeners. A load or play requested before the
 * connection completes is held and replayed once it connects.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.MediaPlaylistItemTransitionInfo
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.NowPlayingMediaMetadata
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.service.ServiceUtil
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.internal.fromMediaItemBundle
import com.ixletor.vstb7.player.internal.getCurrentItemMetadata
import com.ixletor.vstb7.player.internal.getMediaPlaylistItemTransitionTrigger
import com.ixletor.vstb7.player.internal.toExoMediaItem
import com.ixletor.vstb7.player.internal.toExoMediaItems
import com.ixletor.vstb7.player.internal.toMediaItemBundle
import com.ixletor.vstb7.player.internal.toMediaItemsBundle
import com.ixletor.vstb7.player.internal.toMediaPlaylistItem
import com.ixletor.vstb7.player.internal.exo.defaultAdapterLogger
import com.ixletor.vstb7.player.internal.exo.error.toError
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.util.applicationContext
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

class AudioControllerAdapter : PlayerAdapter {

    /**
     * Held weakly so this process-wide adapter does not keep a context alive; if it has been
     * cleared when init runs, no browser is created at all.
     */
    private val context: WeakReference<Context> = WeakReference(applicationContext)
    private val serviceClass: Class<*> = ServiceUtil.getAudioBrowserServiceClass()
    private var logger = coreAudioPlayerLogger
    private val defaultCaptionsSettingsSelector = DefaultCaptionsSettingsSelector()
    override var mediaSession: MediaSessionCompat? = null
    /**
     * Comes from the browser, so it is null until the browser exists and is only meaningful after
     * it has connected.
     */
    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = mediaBrowser?.sessionToken

    override val captionSettingSelector: CaptionSettingsSelector
        get() = defaultCaptionsSettingsSelector

    override val playerView: FrameLayout? = null
    override val subtitleView: FrameLayout = FrameLayout(applicationContext)
    override val adPlayerViews: List<FrameLayout>? = null
    private var userAgent: String? = null
    private var networkStack: NetworkStack? = null

    override var playbackProperties = PlaybackProperties()
    private var mediaPlaylistItem: MediaPlaylistItem? = null
    override var repeatPlaybackOnStreamEnd = false
    private var seekPreference: SeekPreference? = null
    private var playerNotificationProperties: PlayerNotificationProperties? = null
    private var listener: PlayerAdapter.Listener? = null
    private var headUnitListener: PlayerAdapter.Listener? = null
    /**
     * Rebuilt from listener and headUnitListener by refreshListeners; the weak references mean a
     * listener nobody else holds can vanish and is then skipped.
     */
    private var listeners = mutableListOf<WeakReference<PlayerAdapter.Listener>>()
    private var mediaPlaylistItems: List<MediaPlaylistItem>? = null
    /**
     * Last state pushed by the session; the seek methods extrapolate the current position from it,
     * and suppression handling checks whether it is playing.
     */
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE

    private val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * Assigned only in onConnected, so reading it earlier throws
     * UninitializedPropertyAccessException; every transport-control command therefore needs a
     * connected browser.
     */
    private lateinit var mediaController: MediaControllerCompat

    /**
     * Nullable because the load-info event copies raw extras values in; the isLive and
     * isPlayingAudioStream getters map null to false.
     */
    private var isPlayingLive: Boolean? = false
    private var isPlayingAudio: Boolean? = false
    internal var playbackSpeed: Float = 1.0f
    internal var volume: Float = 0.0f
    internal var streamInformation: StreamInformation = StreamInformation()
    private var contentDuration: Long? = null
    /**
     * Set by every seek request and cleared on the next ready state, which is where
     * onPlayerSeekCompleted is emitted.
     */
    private var isSeekPending = false

    /**
     * Sends a named custom action to the browser service; the action string and Bundle keys are
     * the whole contract with that service. When the browser is null or not connected the call
     * does nothing, so no result callback ever fires either.
     */
    private fun sendCustomAction(
        action: String,
        parameters: Bundle? = null,
        resultCallback: ((Any) -> Unit)? = null
    ) {

        mediaBrowser?.let {
            if (it.isConnected) {

                // Without a result callback no CustomActionCallback is attached; with one, the
                // callback receives the value the service put under the action's name.
                when (resultCallback) {

                    null -> it.sendCustomAction(action, parameters, null)

                    else -> it.sendCustomAction(action, parameters, CustomActionResultCallback(resultCallback))
                }
            }
        }
    }

    /**
     * Copies the list to an array before iterating, so a listener that triggers refreshListeners
     * while being notified does not disturb the running loop; cleared references are skipped.
     */
    private fun forEachPlayerListener(action: (PlayerAdapter.Listener) -> (Unit)) {

        for (listenerRef in listeners.toTypedArray()) {

            listenerRef.get()?.let {

                action(it)
            }
        }
    }

    /**
     * Must be called before load, since load reads the stored item and list. The listener goes
     * into one of two slots, so a head-unit caller and a regular caller can both receive events;
     * calling again for the same kind replaces that slot's listener.
     */
    fun initAdapter(
        listener: PlayerAdapter.Listener?,
        mediaPlaylistItem: MediaPlaylistItem?,
        mediaPlaylistItems: List<MediaPlaylistItem>?,
        playbackProperties: PlaybackProperties,
        logger: Logger = defaultAdapterLogger,
        userAgent: String?,
        networkStack: NetworkStack?,
        seekPreference: SeekPreference?,
        repeatPlaybackOnStreamEnd: Boolean,
        playerNotificationProperties: PlayerNotificationProperties? = null,
        isPlayerForHeadUnit: Boolean? = false
    ) {
        // true stores the head-unit listener; false and null both store the regular listener, the
        // null case handled by the elvis branch.
        isPlayerForHeadUnit?.run {

            when (isPlayerForHeadUnit) {

                true -> this@AudioControllerAdapter.headUnitListener = listener
                else -> this@AudioControllerAdapter.listener = listener
            }

        } ?: run {

            this@AudioControllerAdapter.listener = listener
        }

        // Rebuilds the weak list right after the slot changes so events reach the new listener and
        // no longer reach the one it replaced.
        refreshListeners()
        this@AudioControllerAdapter.logger = logger
        this@AudioControllerAdapter.userAgent = userAgent
        this@AudioControllerAdapter.networkStack = networkStack
        this@AudioControllerAdapter.seekPreference = seekPreference
        this@AudioControllerAdapter.playbackProperties = playbackProperties
        this@AudioControllerAdapter.mediaPlaylistItem = mediaPlaylistItem
        this@AudioControllerAdapter.mediaPlaylistItems = mediaPlaylistItems
        this@AudioControllerAdapter.repeatPlaybackOnStreamEnd = repeatPlaybackOnStreamEnd
        this@AudioControllerAdapter.playerNotificationProperties = playerNotificationProperties
    }

    /**
     * Replaces the list instead of clearing it, so an array already taken by forEachPlayerListener
     * stays intact; at most two entries result, regular first, then head unit.
     */
    private fun refreshListeners() {
        this@AudioControllerAdapter.listeners = mutableListOf()

        this@AudioControllerAdapter.listener?.let {

            this@AudioControllerAdapter.listeners.add(WeakReference(it))
        }

        this@AudioControllerAdapter.headUnitListener?.let {

            this@AudioControllerAdapter.listeners.add(
                WeakReference(it))
        }
        coreAudioPlayerLogger.trace { "No of listeners ${listeners.size}" }
    }

    /**
     * Sends the command to transport controls, or like load holds it until the browser connects;
     * the resulting state comes back through onPlaybackStateChanged.
     */
    override fun play() {
        when (isMediaBrowserConnected) {
            true -> transportControls.play()
            else -> isPlayerPlayAwaiting = true
        }
    }

    override fun pause() {
        transportControls.pause()
    }

    // Once the browser connects, a load requested earlier is carried out, then a play
    private var isMediaBrowserConnected: Boolean by Delegates.observable(false) { _, _, isConnected ->
        if (isConnected && isPlayerLoadAwaiting) {
            maybeLoadMediaItems()
        }
        if (isConnected && isPlayerPlayAwaiting) {
            isPlayerPlayAwaiting = false
            transportControls.play()
        }
    }
    private var isPlayerLoadAwaiting = false
    private var isPlayerPlayAwaiting = false

    /**
     * Before connect only the flag is set; the stored items are read when maybeLoadMediaItems runs,
     * so an initAdapter call in between changes what gets loaded.
     */
    override fun load() {
        when (isMediaBrowserConnected) {
            true -> maybeLoadMediaItems()
            else -> isPlayerLoadAwaiting = true
        }
    }

    /**
     * Clears the flag first so a later connect notification does not repeat the load; the stored
     * item and list are handed on in that order, the first prepared and the rest added after it.
     * With neither stored nothing is prepared.
     */
    internal fun maybeLoadMediaItems() {
        isPlayerLoadAwaiting = false
        val items = listOfNotNull(mediaPlaylistItem) + mediaPlaylistItems.orEmpty()
        items.firstOrNull()?.let(::setMediaPlaylistItem)
        if (items.size > 1) addMediaPlaylistItems(items.drop(1))
    }

    override fun stop() {
        transportControls.stop()
    }

    /**
     * Only notifies listeners; the browser connection and the service are left as they are.
     */
    override fun dispose() {
        forEachPlayerListener(DisposeEventNotifier)
    }

    /**
     * Zero and negative rates are dropped without sending; the cached playbackRate changes only
     * when the service reports new parameters.
     */
    override var playbackRate: Float
        get() = playbackSpeed
        set(rateFactor) {
            if (rateFactor > 0) {
                val parameters = Bundle()
                parameters.putFloat("playback-rate", rateFactor)
                sendCustomAction("action-playback-rate", parameters)
            }
        }

    /**
     * The value is sent unchecked; audioVolume reflects it only after the service sends a
     * volume-changed event.
     */
    override var audioVolume: Float
        get() = volume
        set(volume) {
            val parameters = Bundle()
            parameters.putFloat("playback-volume", volume)
            sendCustomAction("action-playback-volume", parameters)
        }

    override fun seekForward() {
        // With a preferred increment, the target position is computed here and sent as an absolute
        // seek; without one, the service applies its own forward step.
        if (playbackProperties.preferredSeekForwardIncrementMs != null) {
            playbackProperties.preferredSeekForwardIncrementMs?.let { seekForwardIncrementMs ->
                val parameters = Bundle()

                val playbackState = playbackState

                // While playing, the stored position is stale, so elapsed time since its last
                // update is added, scaled by speed. Example: position 10000, updated at 5000,
                // clock now 7000, speed 1.0 gives 12000.
                val currentPositionMs = when (playbackState.state == STATE_PLAYING) {

                    true -> {
                        val timeDeltaMs =
                            SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                        (playbackState.position + timeDeltaMs * playbackState.playbackSpeed).toLong()
                    }

                    else -> playbackState.position
                }

                // Continuing the example with a 10000 ms increment, 22000 is sent as the seek
                // position.
                val seekPositionMs = currentPositionMs + seekForwardIncrementMs
                parameters.putLong(
                    "playback-seek-position",
                    seekPositionMs
                )
                sendCustomAction("action-playback-seek", parameters)
            }
        } else {
            sendCustomAction("action-playback-seek-forward")
        }
        // Listeners hear about the seek as soon as it is requested; completion is signalled later
        // on the next ready state.
        isSeekPending = true
        forEachPlayerListener(SeekForwardEventSender)
    }

    override fun seekBack() {
        if (playbackProperties.preferredSeekBackIncrementMs != null) {
            playbackProperties.preferredSeekBackIncrementMs?.let { seekBackIncrementMs ->
                val parameters = Bundle()

                val playbackState = playbackState

                // Same extrapolation as seekForward: while paused or stopped the stored position
                // is used as is.
                val currentPositionMs = when (playbackState.state == STATE_PLAYING) {

                    true -> {
                        val timeDeltaMs =
                            SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                        (playbackState.position + timeDeltaMs * playbackState.playbackSpeed).toLong()
                    }

                    else -> playbackState.position
                }
                // Example: an extrapolated position of 30000 with a 10000 ms increment sends
                // 20000.
                val seekPositionMs = currentPositionMs - seekBackIncrementMs
                parameters.putLong(
                    "playback-seek-position",
                    seekPositionMs
                )
                sendCustomAction("action-playback-seek", parameters)
            }
        } else {
            sendCustomAction("action-playback-seek-backward")
        }
        isSeekPending = true
        forEachPlayerListener(SeekBackEventSender)
    }

    override fun seekToLiveEdge() {
        sendCustomAction("action-seek-to-live-edge")
    }

    /**
     * The seekPreference argument is not forwarded; only the absolute position goes to the
     * service.
     */
    override fun seek(seekPositionMs: Long, seekPreference: SeekPreference?) {
        val parameters = Bundle()
        parameters.putLong("playback-seek-position", seekPositionMs)
        sendCustomAction("action-playback-seek", parameters)

        val playbackState = playbackState

        val currentPositionMs = when (playbackState.state == STATE_PLAYING) {

            true -> {
                val timeDeltaMs =
                    SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                (playbackState.position + timeDeltaMs * playbackState.playbackSpeed).toLong()
            }

            else -> playbackState.position
        }
        // Marks the seek so that the next ready state emits onPlayerSeekCompleted.
        isSeekPending = true
        forEachPlayerListener(SeekEventSender)
    }

    override val resizeMode: ResizeMode
        get() = ResizeMode.FIT

    override val isLive: Boolean
        get() = isPlayingLive ?: false

    override val isPlayingAd: Boolean
        get() = false

    override val isPlayingAudioStream: Boolean
        get() = isPlayingAudio ?: false

    override fun updateMediaMetadata(mediaMetadata: MediaMetadata) {
        val parameters = Bundle()
        parameters.putParcelable("android-media-metadata", mediaMetadata)
        sendCustomAction("action-update-metadata", parameters)
    }

    override fun setAdsContext(adRequest: AdRequest, adEventListener: AdEventListener) {

    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {

    }

    override fun setPreferredMimeTypes(type: TrackVariantInfo.Type, preferredMimeTypes: Array<String>) {

    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        return emptyArray()
    }


    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo {
        return TrackVariantInfo.UNKNOWN
    }

    override fun getPreferredMimeTypes(type: TrackVariantInfo.Type): Array<String> {
        return emptyArray()
    }

    override fun setShuffleMode(enableShuffleMode: Boolean, shuffledIndices: IntArray?, randomSeed: Long?) {

    }

    /**
     * Maps the two flags onto session repeat modes: repeat with timeline gives ALL, repeat alone
     * gives ONE, disabled gives NONE whatever repeatTimeline is.
     */
    override fun setRepeatMode(enableRepeatMode: Boolean, repeatTimeline: Boolean) {
        val playbackStateCompatRepeatMode = when (enableRepeatMode) {
            true -> when (repeatTimeline) {
                true -> PlaybackStateCompat.REPEAT_MODE_ALL
                else -> PlaybackStateCompat.REPEAT_MODE_ONE
            }
            else -> PlaybackStateCompat.REPEAT_MODE_NONE
        }

        transportControls.run {
            setRepeatMode(playbackStateCompatRepeatMode)
        }

    }

    override fun setResizeMode(resizeMode: ResizeMode) {
    }

    /**
     * Converts the item to an ExoPlayer media item Bundle, adds the start time from
     * playbackProperties, and asks the session to prepare from the content URL; playback itself
     * starts only through play.
     */
    override fun setMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {
        val mediaPlaylistItemBundle = mediaPlaylistItem.toExoMediaItem().toMediaItemBundle()
            .apply {
                putLong(
                    "initial-start-time",
                    playbackProperties.initialStartTimeMs
                )
            }
        // Uses mediaController, so this throws if the browser has not connected; load avoids that
        // by deferring until the connection exists.
        transportControls.prepareFromUri(
            Uri.parse(mediaPlaylistItem.baseConfiguration.contentURL),
            mediaPlaylistItemBundle
        )
    }

    /**
     * Appends a single item; the item Bundle is sent directly as the action parameters.
     */
    override fun addMediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem) {

        sendCustomAction(
            "action-add-playback-item",
            mediaPlaylistItem.toExoMediaItem().toMediaItemBundle()
        )
    }

    /**
     * Unlike addMediaPlaylistItem, the item Bundle is nested under its own key next to the index.
     */
    override fun addMediaPlaylistItemAt(index: Int, mediaPlaylistItem: MediaPlaylistItem) {

        val mediaItem = mediaPlaylistItem.toExoMediaItem()

        val parameters = Bundle()
        parameters.putInt("index-at", index)
        parameters.putBundle(
            "playback-add-playback-items",
            listOf(mediaItem).toMediaItemsBundle()
        )
        sendCustomAction(
            "action-playback-add-items_at_index",
            parameters
        )
    }

    /**
     * The whole list is packed into one nested Bundle so the service receives it in a single
     * action.
     */
    override fun addMediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) {

        val mediaItems = mediaPlaylistItems.toExoMediaItems()
        val parameters = Bundle()

        parameters.putBundle(
            "playback-add-playback-items",
            mediaItems.toMediaItemsBundle()
        )
        sendCustomAction(
            "action-playback-add-items",
            parameters
        )
    }

    override fun addMediaPlaylistItemsAt(index: Int, mediaPlaylistItems: List<MediaPlaylistItem>) {

        val mediaItems = mediaPlaylistItems.toExoMediaItems()
        val parameters = Bundle()

        parameters.putInt("index-at", index)
        parameters.putBundle("playback-add-playback-items", mediaItems.toMediaItemsBundle())
        // The empty lambda makes sendCustomAction attach a CustomActionCallback, so the service's
        // reply is received and discarded.
        sendCustomAction(
            "action-playback-add-items_at_index",
            parameters
        ) { }
        // Also runs the interface's default implementation after the action is sent.
        super.addMediaPlaylistItemsAt(index, mediaPlaylistItems)
    }

    /**
     * The two indices travel under the generic index-1 and index-2 keys, current index first.
     */
    override fun moveMediaPlaylistItem(currentIndex: Int, newIndex: Int) {

        val parameters = Bundle()
        parameters.putInt("index-1", currentIndex)
        parameters.putInt("index-2", newIndex)
        sendCustomAction(
            "move-playback-list-item",
            parameters
        )
    }

    /**
     * Sends only the index under the remove-item action; the new item is not included in the
     * parameters.
     */
    override fun replaceMediaPlaylistItem(index: Int, mediaPlaylistItem: MediaPlaylistItem) {

        val parameters = mediaPlaylistItem.toExoMediaItem().toMediaItemBundle()
        parameters.putInt("index-at", index)
        sendCustomAction(
            "replace-playback-list-item",
            parameters
        )
    }

    override fun removeMediaPlaylistItem(index: Int) {
        val parameters = Bundle()
        parameters.putInt("index-at", index)
        sendCustomAction(
            "action-playback-remove-item",
            parameters)
    }

    /**
     * The range bounds reuse the index-1 and index-2 keys, from first, to second.
     */
    override fun removeMediaPlaylistItems(fromIndex: Int, toIndex: Int) {
        val parameters = Bundle()
        parameters.putInt("index-1", fromIndex)
        parameters.putInt("index-2", toIndex)
        sendCustomAction(
            "action-playback-remove-items",
            parameters)
    }

    override fun clearMediaPlaylist() {
        sendCustomAction(
            "clear-playback-list"
        )
    }

    /**
     * Carries both the target item index and the position within it in one action.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        val parameters = Bundle()
        parameters.putInt("index-at", mediaItemIndex)
        parameters.putLong("current-position", positionMs)
        sendCustomAction(
            "action-seek-to-particular-index",
            parameters
        )
    }

    /**
     * Skips are transport-control commands and, unlike play, need a connected browser.
     */
    override fun seekToPreviousMediaPlaylistItem() {
        transportControls.skipToPrevious()
    }

    override fun seekToNextMediaPlaylistItem() {
        transportControls.skipToNext()
    }

    /**
     * The returned value is always false; the answer is delivered only through the callback, when
     * the service replies to the custom action.
     */
    override fun hasPreviousMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        sendCustomAction(
            "has-previous-playback-item",
            resultCallback = HasPreviousMediaPlaylistItemHandler(callback)
        )
        return false
    }

    override fun hasNextMediaPlaylistItem(callback: Callback<Boolean, Error>?): Boolean {
        sendCustomAction(
            "has-next-playback-item",
            resultCallback = HasNextMediaPlaylistItemHandler(callback)
        )
        return false
    }

    override fun getCurrentMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        sendCustomAction(
            "get-current-playback-item-index",
            resultCallback = AudioControllerAdapterGetCurrentMediaPlaylistItemIndexCallback(callback)
        )
        // Returns C.INDEX_UNSET immediately; the index is delivered only through the callback. The
        // following index and count queries follow the same pattern.
        return C.INDEX_UNSET
    }

    override fun getNextMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        sendCustomAction(
            "get-next-playback-item-index",
            resultCallback = AudioControllerAdapterGetNextMediaPlaylistItemIndexCallback(callback)
        )
        return C.INDEX_UNSET
    }

    override fun getPreviousMediaPlaylistItemIndex(callback: Callback<Int, Error>?): Int {
        sendCustomAction(
            "get-previous-playback-item-index",
            resultCallback = AudioControllerAdapterGetPreviousMediaPlaylistItemIndexCallback(callback)
        )
        return C.INDEX_UNSET
    }

    override fun getCurrentMediaPlaylistItem(callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        sendCustomAction(
            "get-current-playback-item",
            resultCallback = AudioControllerAdapterGetCurrentMediaPlaylistItemCallback(callback)
        )
        return null
    }

    override fun getMediaPlaylistItemCount(callback: Callback<Int, Error>?): Int {
        sendCustomAction(
            "get-playback-list-item-count",
            resultCallback = AudioControllerAdapterGetMediaPlaylistItemCountCallback(callback)
        )
        return C.INDEX_UNSET
    }

    /**
     * The requested index is sent under index-1, and the result is delivered through the callback;
     * the direct return is always null.
     */
    override fun getMediaPlaylistItemAt(index: Int, callback: Callback<MediaPlaylistItem, Error>?): MediaPlaylistItem? {
        val parameters = Bundle()
        parameters.putInt("index-1", index)
        sendCustomAction(
            "get-playback-list-item-at-index",
            parameters,
            AudioControllerAdapterGetMediaPlaylistItemAtCallback(callback)
        )
        return null
    }

    override fun getAllMediaPlaylistItems(callback: Callback<List<MediaPlaylistItem>, Error>?): List<MediaPlaylistItem>? {
        sendCustomAction(
            "get-all-playback-list-items",
            resultCallback = AudioControllerAdapterGetAllMediaPlaylistItemsCallback(callback)
        )
        return null
    }

    /**
     * Receives connection events for the browser created in init; the context passed in is the one
     * used to build the controller.
     */
    private inner class MediaBrowserConnectionCallback constructor(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            audioControllerLogger.trace { "Media browser connected" }

            // mediaBrowser is assigned in init before connect is called, so it is set when this
            // runs; the controller callback is registered before the connected flag flips, so
            // events from the deferred load are not missed.
            mediaController = MediaControllerCompat(context, mediaBrowser!!.sessionToken).also {
                it.registerCallback(MediaControllerCallback())
            }

            // Flipping this flag is what replays any load requested before the connection existed.
            isMediaBrowserConnected = true
        }

        override fun onConnectionSuspended() {
            audioControllerLogger.trace { "Media browser connection suspended" }
        }

        /**
         * Nothing is retried, so the adapter stays unconnected and custom actions are dropped from
         * then on.
         */
        override fun onConnectionFailed() {
            audioControllerLogger.trace { "Media browser connection failed" }

            // The Service has refused our connection
        }
    }

    /**
     * Turns session callbacks and custom session events into listener calls and updates the cached
     * state the getters return.
     */
    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {

            audioControllerLogger.trace { "Playback state changed : $state" }
            // A null state is replaced by EMPTY_PLAYBACK_STATE so the seek extrapolation never
            // reads a null.
            playbackState = state ?: EMPTY_PLAYBACK_STATE

            // Only none, playing, paused and stopped are mapped; other states such as buffering
            // only update the cached state, since buffering arrives separately as an ExoPlayer
            // state event.
            when (state?.state) {
                PlaybackStateCompat.STATE_NONE -> Unit
                PlaybackStateCompat.STATE_PLAYING ->
                    forEachPlayerListener(PlaybackPlaySender)
                PlaybackStateCompat.STATE_PAUSED -> forEachPlayerListener(PlaybackPauseSender)
                PlaybackStateCompat.STATE_STOPPED -> forEachPlayerListener(PlaybackStopSender)
            }
        }

        /**
         * Builds now-playing metadata from the session's description; with null metadata every
         * field is built from null.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

            val description = metadata?.description

            val mediaMetadata = NowPlayingMediaMetadata.Builder().apply {
                id(description?.mediaId)
                // A missing title or subtitle stays null rather than becoming text.
                title(description?.title?.toString())
                subtitle(description?.subtitle?.toString())
                iconUri(description?.iconUri)
                iconBitmap(description?.iconBitmap)
            }.build()
            forEachPlayerListener(NowPlayingInfoChangedNotifier(mediaMetadata))

        }

        /**
         * Dispatches on the event name sent by the service; unknown names are ignored. Bundle
         * getters return 0 for a missing key, so the fallbacks here apply only when extras itself
         * is null.
         */
        override fun onSessionEvent(event: String?, extras: Bundle?) {

            when (event) {
                "notify-playback-progress-update" -> {
                    // Example: extras without current-position gives 0, while null extras gives
                    // C.TIME_UNSET.
                    val currentPosition = extras?.getLong("current-position") ?: C.TIME_UNSET
                    val contentDuration = extras?.getLong("content-duration") ?: C.TIME_UNSET
                    val epochTime = extras?.getLong("content-epoch-time") ?: C.TIME_UNSET

                    forEachPlayerListener(
                        SessionPositionEventNotifier(
                            Ref.LongRef().apply { element = currentPosition },
                            Ref.LongRef().apply { element = contentDuration },
                            Ref.LongRef().apply { element = epochTime }
                        )
                    )
                }
                "event-player-queue-changed" -> {
                    forEachPlayerListener(AuxiliaryEvent212Notifier)
                }
                "event-suppression-reason-changed" -> {
                    extras?.getInt("suppression-reason")?.let { suppressionReason ->
                        handleSuppressionReasonChanged(suppressionReason)
                    }
                }
                "event-on-track-changed" -> {
                    forEachPlayerListener(AuxiliaryEvent201Notifier)
                }
                "event-on-playback-parameters-changed" -> {

                    // Stored before notifying, because listeners receive the speed through the
                    // playbackRate getter; a missing pitch key arrives as 0.
                    playbackSpeed = extras?.getFloat("playback-speed") ?: playbackSpeed
                    val pitch = extras?.getFloat("playback-pitch")
                    forEachPlayerListener(PlaybackSpeedPitchNotifier(this@AudioControllerAdapter, pitch))
                }
                "notify-on-stream-info-changed" -> {
                    // A missing stream info keeps the previous value, and listeners are notified
                    // either way.
                    streamInformation = extras?.getParcelable<StreamInformation>("on-stream-info")
                        ?:
                        streamInformation

                    forEachPlayerListener(StreamInformationNotifier(this@AudioControllerAdapter))
                }
                "event-on-volume-changed" -> {
                    // Null extras resets the cached volume to 0.0.
                    volume = extras?.getFloat("playback-volume") ?: 0.0f
                    forEachPlayerListener(VolumeNotifier(this@AudioControllerAdapter))
                }
                "event-user-request-to-play" -> {
                    forEachPlayerListener(SessionPlaySender)
                }
                "event-on-media-item-transition" -> {

                    handleExoMediaItemTransition(extras)
                }
                "event_playback_state_changed" -> {
                    // Carries an ExoPlayer Player state constant, not a session state, so it goes
                    // through handleExoPlaybackStateChanged.
                    extras?.getInt("exoplayer-current-state")?.also {

                        handleExoPlaybackStateChanged(it)
                    }
                }
                "event-on-playback-error" -> {
                    // The error arrives as a bundled PlaybackException, rebuilt with its CREATOR
                    // and converted to the SDK error type before listeners see it.
                    extras?.getBundle("playback-error")?.let { bundle ->

                        val playbackException = PlaybackException.CREATOR.fromBundle(bundle)

                        val error = playbackException.toError(applicationContext)

                        forEachPlayerListener { it.onError(error) }

                    }
                }
                "event-playback-info-on-load" ->{
                    // Cached for later reads: contentDuration feeds the metadata built on item
                    // transitions, and the two flags back isLive and isPlayingAudioStream. Null
                    // extras sets all three to null.
                    contentDuration = extras?.getLong("playback-duration-ms")
                    isPlayingLive = extras?.getBoolean("is-playing-live", false)
                    isPlayingAudio = extras?.getBoolean("is-playing-audio-only-stream", false)
                }
                "event-user-request-to-pause" -> {
                    forEachPlayerListener(SessionPauseSender)
                }

            }
        }

        /**
         * The isInitialized check is needed because the connection callback is created in init
         * only when the context was still available.
         */
        override fun onSessionDestroyed() {
            if (this@AudioControllerAdapter::mediaBrowserConnectionCallback.isInitialized) {
                mediaBrowserConnectionCallback.onConnectionSuspended()
            }
            // MediaSession is destroyed and the controller is no longer valid.
        }
    }

    /**
     * Rebuilds the media item from the event Bundle, pairs it with the trigger decoded from the
     * reason code, and notifies listeners; extras that do not decode to an item produce no
     * notification.
     */
    private fun handleExoMediaItemTransition(extras: Bundle?) {
        extras
            ?.fromMediaItemBundle()
            ?.let {

                // extras is known non-null here because fromMediaItemBundle was reached through
                // the safe call.
                val reason = getMediaPlaylistItemTransitionTrigger(extras.getInt("media-item-transition-reason"))

                MediaPlaylistItemTransitionInfo(
                    it.toMediaPlaylistItem(),
                    reason
                )
            }?.also { info ->

                forEachPlayerListener(HandleExoMediaItemTransitionListener(info, this))
            }
    }

    /**
     * Derives now-playing metadata from the new item's own metadata plus the cached
     * contentDuration and sends it to the service; items without metadata send nothing.
     */
    internal fun updateMediaMetadataOnMediaTransition(mediaPlaylistItemTransitionInfo: MediaPlaylistItemTransitionInfo?) {

        val mediaPlaylistMediaMetadata = mediaPlaylistItemTransitionInfo?.mediaPlaylistItem?.baseConfiguration?.mediaMetadata
        val mediaMetadata = mediaPlaylistMediaMetadata
            ?.getCurrentItemMetadata(contentDuration)

        mediaMetadata?.also {
            updateMediaMetadata(it)
        }
    }

    /**
     * Maps ExoPlayer states to listener calls. On ready the order is onPlayerReady, then
     * onPlayerSeekCompleted if a seek was pending, then onPlayerReadyToPlay.
     */
    internal fun handleExoPlaybackStateChanged(playbackState :Int){

        audioControllerLogger.trace { "Exo playback state changed : $playbackState" }
        when (playbackState) {
            Player.STATE_IDLE -> forEachPlayerListener(ExoPlaybackStateChangedEvent101)
            Player.STATE_BUFFERING -> forEachPlayerListener(ExoPlaybackStateChangedEvent106)
            Player.STATE_READY -> {

                forEachPlayerListener(ExoPlaybackStateChangedEvent107)
                // Cleared before notifying, so a seek requested from inside a listener marks a new
                // pending seek instead of being lost.
                if (isSeekPending) {
                    isSeekPending = false
                    forEachPlayerListener(ExoPlaybackStateChangedEvent109)
                }
                forEachPlayerListener(ExoPlaybackStateChangedEvent102)
            }
            Player.STATE_ENDED ->{
                forEachPlayerListener(ExoPlaybackStateChangedEvent105)
            }
        }


    }

    /**
     * A cleared suppression is reported only while the cached session state is playing; transient
     * focus loss is only logged, and other reasons are ignored.
     */
    internal fun handleSuppressionReasonChanged(reason :Int){

        when (reason) {
            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> {
                if (playbackState.state == STATE_PLAYING) {
                    forEachPlayerListener(SuppressionReasonChangedEvent103)
                }
            }
            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS ->
                audioControllerLogger.info { "Playback suppressed by transient audio focus loss" }
        }
    }

    private lateinit var mediaBrowserConnectionCallback: MediaBrowserConnectionCallback

    /**
     * Declared above init on purpose: property initializers and init blocks run in textual order,
     * so this null is applied before init assigns the browser; below init it would overwrite it.
     */
    private var mediaBrowser: MediaBrowserCompat? = null

    override val rawPlayer: Any?
        get() = null

    override fun setSubtitleBottomMarginPosition(subtitleBottomMarginPosition: Int) {
    }

    companion object {

        @Volatile
        private var instance: AudioControllerAdapter? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AudioControllerAdapter().also { instance = it }
            }

    }

    /**
     * Runs on construction, so the first getInstance call starts connecting to the service;
     * everything else waits for onConnected.
     */
    init {

        context.get()?.let { ctx ->

            audioControllerLogger.trace { "Connecting to media browser service" }
            mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(ctx)

            // The component name points at the service class from ServiceUtil; connect is
            // asynchronous and reports through the callback created just above.
            mediaBrowser = MediaBrowserCompat(
                ctx,
                ComponentName(ctx, serviceClass),
                mediaBrowserConnectionCallback,
                null
            ).also { browser ->
                audioControllerLogger.trace { "Media Browser Service : $serviceClass" }
                browser.connect()
            }
        }
    }
}
