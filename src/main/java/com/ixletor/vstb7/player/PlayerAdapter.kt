/*
 * Defines the contract that a playback engine wrapper must meet so a player can drive it. It
 * covers transport controls (load, play, pause, seek, stop), rate, volume, resize mode, views for
 * video, subtitles and ads, media-session wiring and disposal, on top of the track and playlist
 * control it inherits. Events flow the other way through the nested Listener, which is also a DRM
 * delegate. The adapter reports engine state through onEvent, informational changes through
 * onAuxiliaryEvent and the ad lifecycle through onAdEvent, each keyed by integer codes from the
 * companion object. The codes are grouped by hundreds so each callback's range stays distinct, and
 * three source-only IntDef annotations let lint check which range a call passes.
 */
package com.ixletor.vstb7.player

import android.media.MediaMetadata
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import androidx.annotation.IntDef

import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.ad.AdEventListener
import com.ixletor.vstb7.player.ad.AdRequest
import com.ixletor.vstb7.player.drm.DRMDelegate
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.ResizeMode
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.model.TrackVariantInfo
import com.ixletor.vstb7.player.text.CaptionSettingsSelector

/**
 * Interface that all player adapter implementations must conform to.
 */
interface PlayerAdapter : MediaTrackControllable, MediaPlaylistControllable {

    /**
     * Holds every event code as a compile-time Int constant, so the codes can be used in when
     * branches and inside IntDef arrays. The group bases are private, so callers only ever see the
     * derived codes.
     */
    companion object {
        /**
         * Root offset from which every group base is counted; with it at 0, the group bases come
         * out as 100, 200, 300 and 400.
         */
        private const val EV_BASE = 0
        /**
         * Base of the engine-state codes passed to onEvent: IDLE is 100 + 1 = 101 and DISPOSED is
         * 100 + 10 = 110, and the content-type code adds 11 to give 111.
         */
        private const val EV_PLAYBACK_BASE = EV_BASE + 100
        /**
         * Base of the informational codes passed to onAuxiliaryEvent, which run from 201 for track
         * availability up to 212 for player queue changes.
         */
        private const val EV_AUX_BASE = EV_BASE + 200
        /**
         * Evaluates to 300, a hundred-wide block apart from the playback, auxiliary and ad groups.
         */
        private const val EV_DELEGATE_BASE = EV_BASE + 300
        /**
         * Base of the ad codes passed to onAdEvent, which span 401 to 405.
         */
        private const val EV_AD_PLAYBACK_BASE = EV_BASE + 400

        /** Event to signal that the nested _PLAYBACK_ engine is in CONTENT playback mode. */
        const val EV_PLAYBACK_TYPE_CONTENT = EV_PLAYBACK_BASE + 11

        /** Event to signal that the nested _PLAYBACK_ engine is in AD playback mode. */
        const val EV_PLAYBACK_TYPE_AD = EV_PLAYBACK_BASE + 12

        /**
         * Event to signal that the underlying _PLAYBACK_ engine is in IDLE state.
         *
         */
        const val EV_PLAYBACK_IDLE = EV_PLAYBACK_BASE + 1

        /**
         * Event to signal that the underlying _PLAYBACK_ engine is in the READY state.
         *
         */
        const val EV_PLAYBACK_READY = EV_PLAYBACK_BASE + 2

        /**
         * Event to signal that the underlying _PLAYBACK_ engine has begun rendering the video frames.
         *
         */
        const val EV_PLAYBACK_RENDER_START = EV_PLAYBACK_BASE + 3

        /**
         * Event to signal the progress of video playback.
         *
         */
        const val EV_PLAYBACK_RENDER_PROGRESS = EV_PLAYBACK_BASE + 4

        /**
         * Event to signal that the underlying _PLAYBACK_ engine has completed rendering the video frames.
         *
         */
        const val EV_PLAYBACK_RENDER_ENDED = EV_PLAYBACK_BASE + 5

        /**
         * Event to signal that the underlying _PLAYBACK_ engine has begun buffering data.
         *
         */
        const val EV_PLAYBACK_BUFFERING_START = EV_PLAYBACK_BASE + 6

        /**
         * Event to signal that the underlying _PLAYBACK_ engine has finished buffering data.
         *
         */
        const val EV_PLAYBACK_BUFFERING_END = EV_PLAYBACK_BASE + 7

        /**
         * Event to signal that a seek has started.
         *
         */
        const val EV_PLAYBACK_SEEK_START = EV_PLAYBACK_BASE + 8

        /**
         * Event to signal that a seek has completed.
         *
         */
        const val EV_PLAYBACK_SEEK_END = EV_PLAYBACK_BASE + 9

        /**
         * Event to signal that the nested _PLAYBACK_ engine has been disposed and should be considered
         * invalid.
         *
         */
        const val EV_PLAYBACK_DISPOSED = EV_PLAYBACK_BASE + 10

        /**
         * Event to signal that the track composition has changed for the underlying playlist.
         * Some of the practical use cases for this event might be:
         *
         *  * Did audio track availability change?
         *  * Did text track availability change?
         *
         *
         */
        const val EV_AUX_TRACK_AVAILABILITY_CHANGED = EV_AUX_BASE + 1

        /**
         * Event to signal the first frame has been rendered.
         *
         */
        const val EV_AUX_RENDERED_FIRST_FRAME = EV_AUX_BASE + 2

        /**
         * Event to signal that the video resolution has been changed
         */
        const val EV_AUX_VIDEO_SIZE_CHANGED = EV_AUX_BASE + 3

        /**
         * Event to capture notification about a new track selection has been received.
         *
         */
        const val EV_AUX_TRACK_SELECTION_CHANGED = EV_AUX_BASE + 4

        /**
         * Event to carry network specific details about the underlying stream.
         *
         */
        const val EV_AUX_NETWORK_INFO_CHANGED = EV_AUX_BASE + 5

        /**
         * Event to carry player-specific details about the underlying stream.
         *
         */
        const val EV_AUX_STREAM_INFO_CHANGED = EV_AUX_BASE + 6

        /**
         * Event to carry metadata details about the underlying stream.
         *
         */
        const val EV_AUX_METADATA_INFO_CHANGED = EV_AUX_BASE + 7

        /**
         * Event to carry information about the audio volume set on the media.
         *
         */
        const val EV_AUX_AUDIO_VOLUME_CHANGED = EV_AUX_BASE + 8

        /**
         * Event that carries information about the ad cues upcoming on the underlying playback stream.
         *
         */
        const val EV_AUX_AD_CUES = EV_AUX_BASE + 9

        /**
         * Event to signal that the playback rate has changed.
         *
         */
        const val EV_AUX_RATE_CHANGED = EV_AUX_BASE + 10
        /**
         * Event generated when the current media item in the player is changed.
         *
         */
        const val EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION = EV_AUX_BASE + 11

        /**
         * Event generated when any operation that effects the media playlist of player is requested
         */
        const val EV_AUX_ON_PLAYER_QUEUE_CHANGED = EV_AUX_BASE + 12

        /** Ad playback event codes. */
        const val EV_AD_BREAK_STARTED = EV_AD_PLAYBACK_BASE + 1
        /**
         * Evaluates to 400 + 2 = 402, the break-level counterpart of 401.
         */
        const val EV_AD_BREAK_ENDED = EV_AD_PLAYBACK_BASE + 2
        /**
         * Evaluates to 403, the first of the two single-ad codes.
         */
        const val EV_AD_STARTED = EV_AD_PLAYBACK_BASE + 3
        /**
         * Evaluates to 404, the counterpart of 403.
         */
        const val EV_AD_ENDED = EV_AD_PLAYBACK_BASE + 4
        /**
         * Evaluates to 405, the last code in the ad range and the last value listed in AdEvent.
         */
        const val EV_AD_ERROR = EV_AD_PLAYBACK_BASE + 5
    }

    /**
     * This annotation denotes the event codes originating from the underlying playback engine.
     * These codes are constant integers and can be used in statements such as switch and comparison.
     */
    @IntDef(
        value = [EV_PLAYBACK_TYPE_CONTENT,
            EV_PLAYBACK_IDLE,
            EV_PLAYBACK_READY,
            EV_PLAYBACK_RENDER_START,
            EV_PLAYBACK_RENDER_PROGRESS,
            EV_PLAYBACK_RENDER_ENDED,
            EV_PLAYBACK_BUFFERING_START,
            EV_PLAYBACK_BUFFERING_END,
            EV_PLAYBACK_SEEK_START,
            EV_PLAYBACK_SEEK_END,
            EV_PLAYBACK_DISPOSED
        ]
    )
    /**
     * SOURCE retention strips the annotation at compile time. Lint can flag an onEvent call whose
     * first argument is not in the list above, but at runtime the parameter is a plain Int and any
     * value is accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Event

    /**
     * This annotation denotes the event codes that are related to advert playback.
     */
    @IntDef(
        value = [
            EV_AD_BREAK_STARTED, EV_AD_BREAK_ENDED, EV_AD_STARTED,
            EV_AD_ENDED, EV_AD_ERROR
        ]
    )
    /**
     * The same source-only rule applies to onAdEvent: only the five codes 401 to 405 are listed.
     * Passing a playback or auxiliary code there is caught by lint, not at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdEvent

    /**
     * This annotation denotes the event codes that are informational related and provided by the
     * player. This provides details about different aspects of the underlying playback stream.
     */
    @IntDef(
        value = [
            EV_AUX_TRACK_AVAILABILITY_CHANGED, EV_AUX_RENDERED_FIRST_FRAME,
            EV_AUX_VIDEO_SIZE_CHANGED, EV_AUX_TRACK_SELECTION_CHANGED, EV_AUX_NETWORK_INFO_CHANGED,
            EV_AUX_STREAM_INFO_CHANGED, EV_AUX_METADATA_INFO_CHANGED, EV_AUX_AUDIO_VOLUME_CHANGED,
            EV_AUX_AD_CUES,
            EV_AUX_RATE_CHANGED,
            EV_AUX_MEDIA_PLAYLIST_ITEM_TRANSITION,
            EV_AUX_ON_PLAYER_QUEUE_CHANGED
        ]
    )
    /**
     * Lists all twelve auxiliary codes, 201 through 212. A new EV_AUX_ constant is not accepted by
     * lint at onAuxiliaryEvent call sites until it is also added to this array.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AuxiliaryEvent

    /**
     * Convenience listener for PlayerAdapter adapters to notify the player of lifecycle events and DRM protection requests.
     *
     */
    interface Listener : DRMDelegate {

        /**
         * Informs the listener that the player has started a recovery flow to fix or retry on possible
         * playback failures.
         *
         * @param recoveryContext the error context that led the player to invoke a recovery flow
         */
        fun onPlaybackRecoveryFlowStarted(recoveryContext: Error) {
            // override or do nothing
        }


        /**
         * Informs the listener that the player has dismissed the recovery flow.
         */
        fun onPlaybackRecoveryFlowEnded() {
            // override or do nothing
        }

        /**
         * Notifies the listener about events code on the player or its components.
         *
         * @param event          Integer code representing an event
         * @param lArg1          A long integer argument to convey to caller
         * @param lArg2          A long integer argument to convey to caller
         * @param lArg3          A long integer argument to convey to caller
         * @param sArg1          A string value, if any, to convey to caller
         * @param sArg2          A string value, if any, to convey to caller
         */
        fun onEvent(
            @Event event: Int,
            lArg1: Long = -1,
            lArg2: Long = -1,
            lArg3: Long = -1,
            sArg1: String = "",
            sArg2: String = ""
        ) {

            // override or do nothing
        }

        /**
         * Invoked by the player when an informational event occurs.
         *
         * @param event id of the event, one of the EV_AUX_ codes
         * @param params payload data as expected for this event (optional)
         */
        fun onAuxiliaryEvent(@AuxiliaryEvent event: Int, params: Any? = null) {
            // override or do nothing
        }

        /**
         * Invoked by the player when an ad playback event occurs.
         * @param event id of the event, one of the EV_AD_ codes
         * @param params payload data as expected for this event (optional)
         */
        fun onAdEvent(@AdEvent event: Int, params: Any? = null) {
            // override or do nothing
        }

        /**
         * Cue point for attaching the player view to the view hierarchy.
         *
         * @param playerView
         */
        fun onPlayerViewAvailable(playerView: FrameLayout) {
            //Implement in subclasses
        }

        /**
         * Like the other Listener callbacks, this has an empty default body, so a listener that
         * does not override it ignores now-playing metadata updates.
         */
        fun onNowPlayingInfoChanged(nowPlayingMediaMetadata: NowPlayingMediaMetadata) {
            //Implement in subclasses
        }

        /**
         * Receives errors as an Error value, the same type given to onPlaybackRecoveryFlowStarted.
         * The default body does nothing, so errors go unhandled unless a listener overrides this.
         */
        fun onError(error: Error) {
            //Implement in subclasses
        }
    }

    /** Returns whether the underlying content is a live stream, or is being controlled as a live stream  */
    val isLive: Boolean

    /**
     * Returns whether the playback engine is in AD mode or not
     */
    val isPlayingAd: Boolean

    /**
     * Convenience getter to expose the underlying native player instance.
     */
    val rawPlayer: Any?
        get() = null

    /**
     * Flag to indicate whether the current content track's audio is the only input to the stream.
     */
    val isPlayingAudioStream: Boolean

    /**
     * Returns the view for the PlayerAdapter to render video output to. This is to be used by the
     * player to place the video output and show it on the screen
     */
    val playerView: FrameLayout?

    /**
     * Prepares the underlying player for playback.
     */
    fun load()

    /**
     * Seeks the playback to the specified position.
     * @param seekPositionMs
     * Specifies the target position of the playback seek.
     * @param seekPreference
     * Optional parameter used to specify the desired seek mode when seeking to a position.
     */
    fun seek(seekPositionMs: Long, seekPreference: SeekPreference? = null)

    /**
     * Seeks playback forward by the configured amount of time.
     */
    fun seekForward()

    /**
     * Seeks backwards in playback by the configured amount of time.
     */
    fun seekBack()

    /**
     * Starts playback from the current playhead position
     */
    fun play()

    /**
     * Pauses playback at the current playhead position
     */
    fun pause()

    /**
     * Stops the playback.
     */
    fun stop()

    /**
     * Seeks the player to the "live edge" position of the media.
     */
    fun seekToLiveEdge()

    /**
     * The player's current speed; assigning it updates the speed.
     */
    @get:Throws(InterruptedException::class)
    var playbackRate: Float

    /**
     * `true` for re-playing the same content once the stream ends; otherwise `false`.
     */
    var repeatPlaybackOnStreamEnd: Boolean

    /**
     * PlaybackProperties specified at playback execution time.
     * May contain optional fields. Review documentation for individual fields
     */
    var playbackProperties: PlaybackProperties

    /**
     * The audio volume. When assigned, it is recommended that implementations try and retain the same
     * value across stream transitions so users do not hear jarring increases or decreases in volume.
     */
    var audioVolume: Float
        get() = 0f
        set(@Suppress("UNUSED_PARAMETER") volume) {}

    /**
     * Specify how the playback viewport is sized against the incoming content.
     */
    val resizeMode: ResizeMode

    /**
     * The empty default means an adapter that does not override it ignores the request. By
     * contrast, resizeMode has no default, so each implementation must still report a mode.
     */
    fun setResizeMode(resizeMode: ResizeMode) {}

    /**
     * Returns the subtitle view
     *
     * @return subtitle view
     */
    val subtitleView: FrameLayout

    /**
     * Has no default getter, so every implementation must supply a CaptionSettingsSelector
     * alongside subtitleView.
     */
    val captionSettingSelector: CaptionSettingsSelector

    /**
     * Updates player metadata to the media session
     * @param mediaMetadata The metadata to update the media session with.
     */
    fun updateMediaMetadata(mediaMetadata: MediaMetadata)


    /**
     * Returns the views presenting the underlying advertisement UI, or null if the adapter does
     * not handle ads.
     */
    val adPlayerViews: List<FrameLayout>?

    fun setAdsContext(adRequest: AdRequest, adEventListener: AdEventListener) {}
    /**
     * The default body does nothing, and the Int is taken as given with no range check at this
     * level.
     */
    fun setSubtitleBottomMarginPosition(subtitleBottomMarginPosition: Int) {}
    /**
     * With the defaults kept, a call here stores nothing and getPreferredMimeTypes keeps returning
     * null for every type. An adapter must override both for its preferences to be read back.
     */
    fun setPreferredMimeTypes(type: TrackVariantInfo.Type, preferredMimeTypes: Array<String>) {}

    /**
     * The [MediaSessionCompat] associated with the player.
     */
    var mediaSession: MediaSessionCompat?

    /**
     * The token of the [MediaSessionCompat] associated with the player.
     */
    val mediaSessionToken: MediaSessionCompat.Token?

    fun getPreferredMimeTypes(type: TrackVariantInfo.Type): Array<String>? = null
    /**
     * Abstract with no default, so every adapter must supply its own teardown. The interface
     * itself keeps no disposed flag and does not block calls to other members afterwards.
     */
    fun dispose()
}
