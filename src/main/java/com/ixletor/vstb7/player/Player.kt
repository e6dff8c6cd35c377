/*
 * Declares the contract a media player implementation exposes: transport controls such as play,
 * pause, seek, load, stop and abort, read-only timing and state properties, and mutable settings
 * like volume, rate, resize mode and preferred mime types. Callers register a Listener for errors,
 * state, progress and timeline events, and may also register an AuxiliaryListener for network,
 * stream and metadata information. Most methods and every callback have empty default bodies, so
 * an implementation or listener overrides only what it supports, and calling a method that is not
 * overridden does nothing. Player also inherits the MediaTrackControllable,
 * MediaPlaylistControllable and EventSender contracts.
 */
package com.ixletor.vstb7.player

import android.graphics.Bitmap
import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.event.Action
import com.ixletor.vstb7.player.event.EventSender
import com.ixletor.vstb7.player.event.StreamTimelineEvent
import com.ixletor.vstb7.player.event.StreamTimelineMetadata
import com.ixletor.vstb7.player.info.playback.MetadataInformation
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.model.BufferingState
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.SeekingState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.model.VideoSize
import com.ixletor.vstb7.player.text.CaptionSettingsSelector

/**
 * The player interface
 * @see [MediaTrackControllable]
 * @see [MediaPlaylistControllable]
 * @see [EventSender]
 */
interface Player : MediaTrackControllable, MediaPlaylistControllable, EventSender {

    /**
     * Extends MediaPlaylistControllable.Listener, so one registered object also receives the
     * playlist callbacks. Every method has an empty default, so a listener overrides only the
     * events it needs.
     */
    interface Listener : MediaPlaylistControllable.Listener {
        /**
         * When a player error is encountered.
         */
        fun onError(error: Error) {}

        /**
         * All three state axes arrive in a single call, so a listener sees them as one combination
         * instead of piecing together separate updates.
         */
        fun onStateChange(
            playbackState: PlaybackState,
            bufferingState: BufferingState,
            seekingState: SeekingState
        ) {
        }

        fun onVideoSizeChanged(videoSize: VideoSize) {}

        fun onRateChanged(speed: Float, pitch: Float) {}

        /**
         * Updates the information of active default track variant
         */
        fun onActiveTrackVariantChanged(variantInfo: TrackVariantInfo) {}

        /**
         * If assigning one of the existing [PlayerView] to player.
         */
        fun onPlayerViewAvailable(playerView: FrameLayout) {}

        /**
         * Wrapping some events into events coming from the stream timeline which could be acted upon (e.g. ad break, event scheduled program sub-event, etc..)
         * [streamTimelineMetadata] is optional.
         */
        fun onEventReceived(
            streamTimelineEvent: StreamTimelineEvent,
            suggestedAction: Action,
            streamTimelineMetadata: StreamTimelineMetadata? = null
        ) {}

        /**
         * Receives the Error that triggered recovery, and pairs with onPlaybackRecoveryFlowEnded
         * below.
         */
        fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {}

        /**
         * Takes no argument, so this callback does not itself say whether recovery succeeded.
         */
        fun onPlaybackRecoveryFlowEnded() {}

        /**
         * An entire stream is ended, without playlist available or playlist has ended.
         */
        fun onStreamEnded() {}

        /**
         * Both values are in milliseconds within the current window. For example, a position of
         * 90000 in a live window of 120000 leaves 30000 ms of window ahead.
         */
        fun onProgressUpdate(currentTimeInWindowMs: Long, currentWindowDurationMs: Long) {}

        fun onAudioVolumeChanged(volume: Float) {}

        fun onTrackAvailabilityChanged() {}

        fun onNowPlayingInfoChanged(nowPlayingMediaMetadata: NowPlayingMediaMetadata) {}
    }

    /**
     * Adds a [Listener] to the player.
     */
    fun addListener(listener: Listener)

    /**
     * Removes a previously added [Listener] from the player.
     */
    fun removeListener(listener: Listener) {}

    /**
     * Adds a [AuxiliaryListener] to the player.
     */
    fun addAuxiliaryListener(listener: AuxiliaryListener) {}

    /**
     * Removes a previously added [AuxiliaryListener] from the player.
     */
    fun removeAuxiliaryListener(listener: AuxiliaryListener) {}

    /**
     * Starts or resumes playback.
     */
    fun play() {}

    /**
     * Pauses playback.
     */
    fun pause() {}

    /**
     * Stops playback.
     */
    fun stop() {}

    /**
     * Seeks to the specified [seekPoint] in milliseconds with specific [SeekPreference] option.
     */
    fun seek(seekPoint: Long, seekPreference: SeekPreference? = null) {}

    /**
     * Takes no step size, so how far the seek moves is left to the implementation. The default
     * does nothing.
     */
    fun seekBack() {}

    fun seekForward() {}

    fun seekToLiveEdge() {}

    /**
     * Abort any playback process.
     */
    fun abort(error: Error) {}

    /**
     * Loads playback.
     */
    fun load() {}

    /**
     * The result is handed to a callback rather than returned, so an implementation may deliver it
     * later. The Bitmap may be null. The default body never invokes the handler.
     */
    fun getThumbnail(positionMs: Long, thumbnailHandler: (Bitmap?) -> Unit) {}

    /**
     * current playback position from a 0-starting timeline (window)
     *
     * for VOD, positionMillis will be wall clock playback time since the beginning of stream
     * for Live, positionMillis will be measured on the current rolling window
     */
    val currentTimeInWindowMs: Long

    /**
     * duration of current timeline (window)
     *
     * for VOD, durationInMillis will be the duration of the entire playback
     * for live, durationInMillis will be the duration of the sliding window
     */
    val currentWindowDurationMs: Long

    /**
     * @return the offset in milliseconds the stream is lagging behind the live edge.
     */
    val currentOffsetFromLiveEdgeMs: Long

    /**
     * @return the current playback position as an epoch timestamp in milliseconds.
     */
    val currentEpochTimeMs: Long

    /**
     * Returns the maximum number of secured decoder instances available for playback.
     * @param mimeType  The mime type for which to check the availability of secured decoders.
     * @param tunnelingMode True if tunneling mode has to be taken into account while checking the availability of a decoder.
     * @return The maximum supported decoder instances for a particular [mimeType],
     * or -1 if not known.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    fun getMaxSupportedSecuredDecoderInstances(mimeType: String = MimeTypes.VIDEO_H264, tunnelingMode: Boolean = false): Int {
        // -1 is the documented "not known" value, so callers should read it as no information
        // rather than zero available decoders.
        return -1
    }

    var audioVolume: Float

    var audioVolumeMuted: Boolean

    /**
     * Returns the [FrameLayout] that contains the currently available video or subtitle surfaces by player implementation.
     */
    val playerView: FrameLayout?

    val playerAdapter: PlayerAdapter

    /**
     * Returns the raw player instance.
     */
    val rawPlayer: Any?

    /**
     * Abstract with no default, so every implementation must supply it.
     */
    val playbackProperties: PlaybackProperties

    val bufferingState: BufferingState

    val playbackState: PlaybackState

    val seekingState: SeekingState

    /**
     * Reports false unless an implementation overrides the getter.
     */
    val isLive: Boolean
        get() = false

    /**
     * Reports false unless an implementation overrides the getter.
     */
    val isPlayingAd: Boolean
        get() = false

    /**
     * The annotation applies to the getter only, so Java callers of the getter must handle
     * InterruptedException, while the setter declares no checked exception.
     */
    @get:Throws(InterruptedException::class)
    var playbackRateFactor: Float

    var resizeMode: ResizeMode

    /**
     * Arrays are mutable, so the value read here should not be assumed to be a private copy.
     */
    var preferredAudioMimeTypes: Array<String>?

    var preferredVideoMimeTypes: Array<String>?

    val subtitleView: FrameLayout

    var subtitleBottomMarginPosition: Int

    /**
     * Methods to provide control and feedback about [CaptionView] instance
     */
    val captionSettingsSelector: CaptionSettingsSelector

    /**
     * (Optional) Update [MediaMetadata] to override default behavior.
     */
    fun updateMediaMetadata(mediaMetadata: MediaMetadata) {}

    /**
     * (Optional) Set or update [DRMDelegate] for the Player instance.
     */
    var drmDelegate: DRMDelegate?

    val contentURL: String?

    /**
     * Defaults to null, so callers must null-check it before binding a media session.
     */
    val mediaSessionToken: MediaSessionCompat.Token?
        get() = null

    /**
     * This interface does not extend Listener and is registered separately through
     * addAuxiliaryListener. All its callbacks default to no-ops.
     */
    interface AuxiliaryListener {
        /**
         * Delivers a NetworkInformation snapshot whenever network details change.
         */
        fun onNetworkInfoChanged(networkInfo: NetworkInformation) {}

        /**
         * Delivers a StreamInformation snapshot whenever stream details change.
         */
        fun onStreamInfoChanged(streamInfo: StreamInformation) {}

        /**
         * Metadata information
         */
        fun onMetadataInfoChanged(metadataInfo: MetadataInformation) {}
    }
}
