/*
 * Drives playback on a cast receiver through the session's RemoteMediaClient while exposing the
 * generic PlayerAdapter contract to callers. The init block fetches the client on the main
 * dispatcher and attaches a status callback, an ad-info parser and a one-second progress listener,
 * which turn receiver status, errors and progress into listener events. Commands such as play,
 * pause, seek, volume, rate and stop are launched on the same main-thread scope and only log
 * failed results. loadMedia sends the CastAsset as JSON custom data with autoplay and, on success,
 * fills availableTracks, which the track-variant methods read, so those methods need a successful
 * load first. dispose detaches the callbacks, clears the client and reports a final event.
 */
package com.ixletor.vstb7.cast.internal

import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.annotation.VisibleForTesting
import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.ixletor.vstb7.cast.computeRemoteMediaClientPlaybackRate
import com.ixletor.vstb7.cast.model.CastAsset
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlayerContext
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector
import com.ixletor.vstb7.util.applicationContext
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implementation of [PlayerAdapter] for playing media through a [RemoteMediaClient].
 *
 * @property castSession The [CastSession] whose [RemoteMediaClient] is used for playback.
 * @property listener The [RemoteMediaEventListener] that will be notified when media events are received from the remote media via its
 * [RemoteMediaClient] object.
 * @property logger The [Logger] object used to log messages within this class.
 */
internal class CastPlayerAdapter(

    private val castSession: CastSession,

    internal val listener: RemoteMediaEventListener,

    private val logger: Logger,

    ) : PlayerAdapter {

    // region [PRIVATE] Private Fields

    /**
     * Coroutine scope that will be handling this instance's work. This will be a [CoroutineScope] instance of SupervisorJob and
     * [Dispatchers.Main].
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The [RemoteMediaClient] object used to control playback of the cast media.
     */
    @VisibleForTesting
    internal var remoteMediaClient: RemoteMediaClient? = null

    /**
     * The callback [RemoteMediaClient.Callback] for [remoteMediaClient].
     */
    private val remoteMediaClientCallback = object : RemoteMediaClient.Callback() {
        override fun onAdBreakStatusUpdated() {
            logger.debug { "onAdBreakStatusUpdated" }
        }

        override fun onMediaError(mediaError: MediaError) {
            logger.debug { "onMediaError: type=${mediaError.type}, reason=${mediaError.reason}" }

            // When the receiver gives no detailed error code, 999 is used, and a missing reason
            // becomes an empty string; the media error type is passed through unchanged.
            val error = com.ixletor.vstb7.error.Error.create(
                mediaError.detailedErrorCode ?: 999, mediaError.reason ?: "", mediaError.type
            )
            listener.onError(error)
        }

        override fun onMetadataUpdated() {
            logger.debug { "onMetadataUpdated" }
        }

        override fun onPreloadStatusUpdated() {
            logger.debug { "onPreloadStatusUpdated" }
        }

        override fun onQueueStatusUpdated() {
            logger.debug { "onQueueStatusUpdated" }
        }

        override fun onSendingRemoteMediaRequest() {
            logger.debug { "onSendingRemoteMediaRequest" }
        }

        override fun onStatusUpdated() {
            logger.debug { "onStatusUpdated" }
            // Each receiver player state maps to exactly one CAST_EV_* event; with no client or no
            // media status the subject is null, no branch matches and no state event is sent.
            when (remoteMediaClient?.mediaStatus?.playerState) {
                MediaStatus.PLAYER_STATE_IDLE -> {
                    logger.debug { "Remote player is idle, idle reason: ${this@CastPlayerAdapter.remoteMediaClient?.mediaStatus?.idleReason}" }
                    listener.onRemoteMediaEvent(CAST_EV_IDLE)
                }

                MediaStatus.PLAYER_STATE_LOADING -> {
                    listener.onRemoteMediaEvent(CAST_EV_LOADING)
                }

                MediaStatus.PLAYER_STATE_PLAYING -> {
                    listener.onRemoteMediaEvent(CAST_EV_STARTED)
                }

                MediaStatus.PLAYER_STATE_PAUSED -> {
                    listener.onRemoteMediaEvent(CAST_EV_PAUSED)
                }

                MediaStatus.PLAYER_STATE_BUFFERING -> {
                    listener.onRemoteMediaEvent(CAST_EV_BUFFERING_START)
                }

                MediaStatus.PLAYER_STATE_UNKNOWN -> {
                    listener.onRemoteMediaEvent(CAST_EV_UNKNOWN_EVENT)
                }
            }

            // This check runs after the state mapping on every status update, so ENDED can follow
            // another event in the same update, e.g. position 60000 and duration 60000 send PAUSED
            // and then ENDED.
            if ((remoteMediaClient?.streamDuration ?: 0L) > 0L && remoteMediaClient?.approximateStreamPosition == remoteMediaClient?.streamDuration) {
                listener.onRemoteMediaEvent(CAST_EV_ENDED)
            }
        }
    }

    /**
     * The info callback [RemoteMediaClient.ParseAdsInfoCallback] for [remoteMediaClient].
     */
    private val remoteMediaClientAdsInfoCallback = object : RemoteMediaClient.ParseAdsInfoCallback {
        // Ad state is taken directly from the flag carried in the MediaStatus.
        override fun parseIsPlayingAdFromMediaStatus(mediaStatus: MediaStatus): Boolean = mediaStatus.isPlayingAd

        // Returns an empty list when the status carries no media info.
        override fun parseAdBreaksFromMediaStatus(mediaStatus: MediaStatus): List<AdBreakInfo> = mediaStatus.mediaInfo?.adBreaks ?: emptyList()
    }

    /**
     * The [RemoteMediaClient.ProgressListener] for [remoteMediaClient].
     */
    private val remoteMediaClientProgressListener = RemoteMediaClient.ProgressListener { progress, duration ->
        // 104: playback progress event
        listener.onEvent(
            104,
            progress,
            duration,
            System.currentTimeMillis(),
        )
    }

    /**
     * The current active [TrackVariantInfo] for the current cast session. Update this with calls to [setPreferredTrackVariant].
     */
    private var activeVariant: TrackVariantInfo? = null

    /**
     * All currently available tracks in the current cast session. Update this with calls to [getAllAvailableTracksFromReceiver].
     */
    private var availableTracks: Array<TrackVariantInfo> = emptyArray()

    // endregion

    init {
        // Dispatchers.Main is not immediate, so remoteMediaClient stays null until the main thread
        // runs this block; commands issued before then find a null client and do nothing.
        coroutineScope.launch {
            remoteMediaClient = castSession.remoteMediaClient

            remoteMediaClient?.apply {
                registerCallback(remoteMediaClientCallback)
                setParseAdsInfoCallback(remoteMediaClientAdsInfoCallback)
                // Progress is delivered to the listener at most every 1000 ms while media plays.
                addProgressListener(remoteMediaClientProgressListener, 1000L)
            }
        }
    }

    // region [PUBLIC] Interfaces

    /**
     * A listener to listen to various media events for a cast remote player
     */
    interface RemoteMediaEventListener : PlayerAdapter.Listener {

        /**
         * @see PlayerAdapter.Listener.onEvent
         */
        fun onRemoteMediaEvent(
            @RemoteMediaEvent event: Int,
            lArg1: Long = -1L,
            lArg2: Long = -1L,
            lArg3: Long = -1L,
            sArg1: String = "",
            sArg2: String = ""
        )

    }

    // endregion

    // region [PUBLIC] Data Classes

    @JsonClass(generateAdapter = true)
    data class CastAssetWrapper(
        val castAsset: CastAsset,
    )

    // endregion

    // region [PUBLIC] Annotation Classes

    /**
     * Custom events passed to the listener's onRemoteMediaEvent function.
     */
    @IntDef(CAST_EV_BASE, CAST_EV_STARTED, CAST_EV_PAUSED, CAST_EV_ENDED, CAST_EV_IDLE, CAST_EV_BUFFERING_START, CAST_EV_BUFFERING_END, CAST_EV_LOADING, CAST_EV_UNKNOWN_EVENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class RemoteMediaEvent

    // endregion

    val playerContext: PlayerContext
        get() = when (remoteMediaClient?.isPlayingAd) {
            // Only an explicit true from the client means AD; a null client or false both give
            // MAIN.
            true -> PlayerContext.AD
            else -> PlayerContext.MAIN
        }

    /**
     * @return The URL of the content being played. Empty if the underlying Remote Media Client doesn't provide this information.
     */
    val contentURL: String
        get() = remoteMediaClient?.mediaInfo?.contentUrl ?: ""

    /**
     * @see MediaStatus.getPlayerState()
     */
    val playerState: Int
        get() = remoteMediaClient?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN

    // region [PUBLIC] PlayerAdapter Implementation

    override var playbackProperties: PlaybackProperties = PlaybackProperties()

    /**
     * No local views are supplied, since rendering happens on the receiver.
     */
    override val adPlayerViews: List<FrameLayout>? = null

    /**
     * Empty views: the picture and subtitles are drawn by the receiver.
     */
    override val playerView: FrameLayout by lazy { FrameLayout(applicationContext) }

    override val subtitleView: FrameLayout by lazy { FrameLayout(applicationContext) }

    override val captionSettingSelector: CaptionSettingsSelector
        get() = TODO("Not yet implemented")

    /**
     * False when there is no client.
     */
    override val isLive: Boolean
        get() = remoteMediaClient?.isLiveStream ?: false

    override val isPlayingAd: Boolean
        get() = remoteMediaClient?.isPlayingAd ?: false

    override val isPlayingAudioStream: Boolean
        get() = TODO("Not yet implemented")

    override var mediaSession: MediaSessionCompat? = null

    override val mediaSessionToken: MediaSessionCompat.Token?
        get() = null

    /**
     * Reads the rate from the latest media status; the setter first converts the factor through
     * computeRemoteMediaClientPlaybackRate and sends the result asynchronously on the main scope.
     */
    override var playbackRate: Float
        get() = remoteMediaClient?.mediaStatus?.playbackRate?.toFloat() ?: -1f // -1f when no media status is available
        set(rateFactor) {
            val computedPlaybackRate = computeRemoteMediaClientPlaybackRate(rateFactor)
            coroutineScope.launch {
                remoteMediaClient?.setPlaybackRate(computedPlaybackRate)?.setResultCallback { logRemoteMediaClientCallStatus(it) }
            }
        }

    /**
     * The getter returns PlayerAdapter's default, while the setter only forwards the value to the
     * receiver as stream volume and stores nothing here.
     */
    override var audioVolume: Float
        get() = super.audioVolume
        set(value) {
            coroutineScope.launch {
                remoteMediaClient?.setStreamVolume(value.toDouble())?.setResultCallback { logRemoteMediaClientCallStatus(it) }
            }
        }

    /**
     * Stored for the interface only; nothing in this class reads it.
     */
    override var repeatPlaybackOnStreamEnd = false

    override val resizeMode: ResizeMode
        get() = ResizeMode.FIT

    override val rawPlayer: Any?
        get() = remoteMediaClient

    override fun load() {
        // Always throws IllegalStateException, because loading needs a CastAsset and
        // MediaMetadata; callers must use loadMedia.
        error("Should use [loadMedia] function instead")
    }

    /**
     * Asynchronous: the call returns at once and a failing result is only logged.
     */
    override fun play() {
        coroutineScope.launch {
            remoteMediaClient?.play()?.setResultCallback { logRemoteMediaClientCallStatus(it) }
        }
    }

    override fun pause() {
        coroutineScope.launch {
            remoteMediaClient?.pause()?.setResultCallback { logRemoteMediaClientCallStatus(it) }
        }
    }

    override fun seek(
        seekPositionMs: Long,
        seekPreference: SeekPreference?,
    ) {
        // Any seek preference is ignored apart from this warning.
        seekPreference?.let {
            logger.warn { "Seek preference is not supported for cast playback" }
        }
        // Every seek resumes playback, even if the receiver was paused.
        val seekOptions = MediaSeekOptions.Builder().setPosition(seekPositionMs).setResumeState(MediaSeekOptions.RESUME_STATE_PLAY).build()
        seek(seekOptions)
    }

    override fun seekForward() {
        // No-op without a client or without a configured forward increment.
        val remoteMediaClient = this.remoteMediaClient ?: return
        playbackProperties.preferredSeekForwardIncrementMs?.let { forwardIncrementMs ->
            val position = remoteMediaClient.approximateStreamPosition + forwardIncrementMs
            // A target past the end is skipped, not clamped: position 50000 plus increment 10000
            // gives 60000, which exceeds a 55000 duration, so no seek is sent.
            if (position <= remoteMediaClient.streamDuration) {
                val seekOptions = MediaSeekOptions.Builder().setPosition(position).setResumeState(MediaSeekOptions.RESUME_STATE_PLAY).build()
                seek(seekOptions)
            }
        }
    }

    override fun seekBack() {
        // No-op without a client or without a configured back increment.
        val remoteMediaClient = this.remoteMediaClient ?: return
        playbackProperties.preferredSeekBackIncrementMs?.let { backIncrementMs ->
            val position = remoteMediaClient.approximateStreamPosition - backIncrementMs
            // A negative target is skipped, not clamped to zero: position 5000 minus increment
            // 10000 gives -5000, so no seek is sent.
            if (position >= 0) {
                val seekOptions = MediaSeekOptions.Builder().setPosition(position).setResumeState(MediaSeekOptions.RESUME_STATE_PLAY).build()
                seek(seekOptions)
            }
        }
    }

    override fun seekToLiveEdge() {
        // Seeking to infinity asks the receiver for the live edge instead of a fixed position,
        // then resumes playback.
        val seekOptions = MediaSeekOptions.Builder().setIsSeekToInfinite(true).setResumeState(MediaSeekOptions.RESUME_STATE_PLAY).build()
        seek(seekOptions)
    }

    /**
     * Metadata is sent once, inside the MediaInfo built by loadMedia, so later updates are not
     * forwarded.
     */
    override fun updateMediaMetadata(mediaMetadata: android.media.MediaMetadata) {
        // Handled by the media info.
    }

    override fun stop() {
        // Main.immediate runs the block at once when already on the main thread instead of
        // queueing it.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            remoteMediaClient?.let { remoteMediaClientRef ->
                remoteMediaClientRef.stop().addStatusListener {
                    // Once stop completes, successfully or not, a fresh status is requested from
                    // the receiver, whose reply can reach onStatusUpdated.
                    remoteMediaClientRef.requestStatus().setResultCallback { logRemoteMediaClientCallStatus(it) }
                }
            }
        }
    }

    override fun dispose() {
        // Callbacks are detached before the client is cleared, so no status or progress event
        // arrives after the disposed event.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            remoteMediaClient?.unregisterCallback(remoteMediaClientCallback)
            remoteMediaClient?.removeProgressListener(remoteMediaClientProgressListener)
            remoteMediaClient = null
            // 110: playback disposed event
            listener.onEvent(PlayerAdapter.EV_PLAYBACK_DISPOSED)
        }
    }

    override fun activeTrackVariant(type: TrackVariantInfo.Type): TrackVariantInfo {
        // Returns NONE when there is no client or media status, before availableTracks is touched.
        val activeTrackIds = remoteMediaClient?.mediaStatus?.activeTrackIds ?: return TrackVariantInfo.NONE
        availableTracks.forEach {
            // Active ids are Longs while track ids are strings made from MediaTrack ids, so each
            // id is converted back; the first matching track in availableTracks order wins.
            if (activeTrackIds.contains(it.id.toLong()) && it.type == type) {
                logger.info { "Active track variant: $it" }
                return it
            }
        }
        logger.error { "No active track variant found" }
        // UNKNOWN, unlike NONE, means status exists but no known track of this type is active.
        return TrackVariantInfo.UNKNOWN
    }

    override fun availableTrackVariants(type: TrackVariantInfo.Type): Array<TrackVariantInfo> {
        // Gives an empty array when no loaded track has the requested type.
        return availableTracks.filter {
            it.type == type
        }.also {
            logger.trace { "Available $type track variants: $it" }
        }.toTypedArray()
    }

    override fun setPreferredTrackVariant(type: TrackVariantInfo.Type, variantInfo: TrackVariantInfo) {

        // filter available tracks based on type and language code
        val filteredTracks = availableTracks.filter {
            // Matching uses the type and language code of variantInfo; the track id and mime type
            // are not compared.
            it.type == variantInfo.type && it.languageCode == variantInfo.languageCode
        }

        if (filteredTracks.isEmpty()) {
            logger.error { "No track variant matches the preferred track variant" }
        } else {
            // trackIds accumulates across the loop, and one request is sent after it with all ids
            // collected, e.g. matches 1 and 2 with no active variant send [1, 2].
            val trackIds = mutableListOf<Long>()
            filteredTracks.forEach { track ->
                when (activeVariant) {
                    null -> {
                        trackIds.add(track.id.toLong())
                    }
                    else -> {
                        // The track equal to the active variant is left out of the request and
                        // activeVariant becomes NONE, which is non-null, so later tracks are
                        // compared against NONE.
                        if (activeVariant?.id == track.id) {
                            activeVariant = TrackVariantInfo.NONE
                        } else {
                            trackIds.add(track.id.toLong())
                        }
                    }
                }
            }

            // activeVariant is updated only in the success callback, so it changes later than
            // this method returns.
            val track = filteredTracks.last()
            remoteMediaClient?.setActiveMediaTracks(trackIds.toLongArray())?.setResultCallback({ mediaChannelResult ->
                if (mediaChannelResult.status.isSuccess) {
                    logger.info { "Preferred track variant selected: $track" }
                    activeVariant = track
                } else {
                    logger.error { "Failed to set active media tracks: ${mediaChannelResult.status}" }
                }
            })
        }
    }

    // endregion

    // region [PUBLIC] Public Functions

    /**
     * @see RemoteMediaClient.load(MediaLoadRequestData)
     */
    fun loadMedia(castAsset: CastAsset, mediaMetadata: MediaMetadata) {
        // The request, including JSON serialization of the asset, is built on the caller's thread;
        // only the load call runs on the main scope.
        val mediaLoadRequestData = buildMediaLoadRequest(castAsset, mediaMetadata)
        coroutineScope.launch {
            remoteMediaClient?.load(mediaLoadRequestData)?.setResultCallback { result ->
                logRemoteMediaClientCallStatus(result)
                if (result.status.isSuccess) {
                    // Tracks are refreshed only after a successful load; a failed load leaves
                    // availableTracks as it was, or empty on a first load.
                    getAllAvailableTracksFromReceiver()
                }
            }
        }
    }

    // endregion

    // region [PRIVATE] Functions

    /**
     * @param castAsset The [CastAsset] of the asset to be cast
     * @param mediaMetadata The [MediaMetadata] of the asset to be cast
     */
    private fun buildMediaLoadRequest(castAsset: CastAsset, mediaMetadata: MediaMetadata): MediaLoadRequestData {
        val buildMediaInfo = buildMediaInfo(castAsset, mediaMetadata)
        // No queue is sent and autoplay is on, so the receiver starts playing as soon as the media
        // loads.
        val mediaLoadRequestData = MediaLoadRequestData.Builder().setMediaInfo(buildMediaInfo).setQueueData(null).setAutoplay(true)
        castAsset.platformAsset.initialPlaybackPositionMs.let { initialPlaybackPositionMs ->
            if (initialPlaybackPositionMs > -1L) {
                mediaLoadRequestData.setCurrentTime(initialPlaybackPositionMs)
            }
        }
        return mediaLoadRequestData.build()
    }

    /**
     * Builds a [MediaInfo] for casting.
     *
     * @param castAsset The [CastAsset] object that will be serialized to JSON and passed as custom data in the cast [MediaInfo] object.
     * @param mediaMetadata The [MediaMetadata] of the asset to be cast.
     * @param mediaTracks Optional list of [MediaTrack] objects.
     * @return The constructed [MediaInfo].
     */
    private fun buildMediaInfo(
        castAsset: CastAsset,
        mediaMetadata: MediaMetadata,
        mediaTracks: List<MediaTrack>? = null,
    ): MediaInfo {
        // Wrapping the asset in CastAssetWrapper nests its JSON under a castAsset property; a new
        // Moshi instance is built on every call.
        val castAssetJson = JSONObject(
            Moshi.Builder().build().adapter(CastAssetWrapper::class.java).toJson(CastAssetWrapper(castAsset))
        )

        logger.trace { "Cast asset JSON: $castAssetJson" }
        logger.trace { "Cast media metadata: $mediaMetadata" }

        // mediaID becomes the content id; tracks are set only when given, and
        // buildMediaLoadRequest never passes any.
        val mediaInfoBuilder = MediaInfo.Builder(castAsset.platformAsset.mediaID).setCustomData(castAssetJson).setMetadata(mediaMetadata)
        mediaTracks?.let { mediaInfoBuilder.setMediaTracks(it) }
        return mediaInfoBuilder.build()
    }

    /**
     * Simple logger that only logs when the [result] param indicates a failed call to [RemoteMediaClient].
     */
    internal fun logRemoteMediaClientCallStatus(
        result: RemoteMediaClient.MediaChannelResult?,
    ) {
        // Nothing is logged for a null result, a null status or a success; failures are logged
        // only at debug level.
        if (null != result && null != result.status && !result.status.isSuccess) {
            val statusCode = result.status.statusCode
            val statusMessage = result.status.statusMessage
            logger.debug { "RemoteMediaClient call failed with status code $statusCode: $statusMessage" }
        }
    }

    /**
     * @see RemoteMediaClient.seek(MediaSeekOptions)
     */
    private fun seek(options: MediaSeekOptions) {
        // Shared by all public seek methods; Main.immediate lets the seek go out without queueing
        // when called on the main thread.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            remoteMediaClient?.seek(options)?.setResultCallback { logRemoteMediaClientCallStatus(it) }
        }
    }

    /**
     * Fetches all available tracks from the media info currently loaded on the receiver.
     */
    internal fun getAllAvailableTracksFromReceiver() {
        // The whole array is replaced, and it becomes empty when the client, status, media info or
        // track list is missing.
        val variants = mutableListOf<TrackVariantInfo>()
        remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks?.forEach { mediaTrack ->
            variants.add(mediaTrack.toTrackVariantInfo())
        }
        availableTracks = variants.toTypedArray()
    }

    private fun MediaTrack.toTrackVariantInfo(): TrackVariantInfo {
        // Missing content type or language becomes an empty string, so language matching in
        // setPreferredTrackVariant compares empty strings.
        return TrackVariantInfo.Builder().id(id.toString()).type(type.getTrackVariantInfoType()).mimeType(contentType ?: "")
            .languageCode(language ?: "").build()
    }

    private fun Int.getTrackVariantInfoType(): TrackVariantInfo.Type {
        // Any type value other than the three constants maps to UNKNOWN.
        return when (this) {
            TRACK_TYPE_TEXT -> TrackVariantInfo.Type.TEXT
            TRACK_TYPE_AUDIO -> TrackVariantInfo.Type.AUDIO
            TRACK_TYPE_VIDEO -> TrackVariantInfo.Type.VIDEO
            else -> TrackVariantInfo.Type.UNKNOWN
        }
    }

    // endregion

    /**
     * Media track types as reported by [MediaTrack.getType].
     */
    @IntDef(TRACK_TYPE_TEXT, TRACK_TYPE_AUDIO, TRACK_TYPE_VIDEO)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MediaTrackType

    /**
     * The CAST_EV_* values are the codes passed to onRemoteMediaEvent; the track type constants
     * feed only getTrackVariantInfoType.
     */
    companion object {
        // region [PRIVATE] Track Type Constants

        private const val TRACK_TYPE_TEXT = 1

        private const val TRACK_TYPE_AUDIO = 2

        private const val TRACK_TYPE_VIDEO = 3

        // endregion

        private const val CAST_EV_BASE = 0

        const val CAST_EV_STARTED = 1

        const val CAST_EV_PAUSED = 2

        /**
         * Sent by the position-equals-duration check in onStatusUpdated, not by a player state.
         */
        const val CAST_EV_ENDED = 3

        const val CAST_EV_IDLE = 4

        const val CAST_EV_BUFFERING_START = 5

        const val CAST_EV_BUFFERING_END = 6

        const val CAST_EV_LOADING = 7

        /**
         * Sent for MediaStatus.PLAYER_STATE_UNKNOWN.
         */
        const val CAST_EV_UNKNOWN_EVENT = 8

    }

}
