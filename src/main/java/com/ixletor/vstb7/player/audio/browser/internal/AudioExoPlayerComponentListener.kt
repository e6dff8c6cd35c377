/*
 * Listens to ExoPlayer for media loading, decoder, analytics, cue and rendering-surface events,
 * and for nearly all of them only writes a trace line through exoLogger. The one callback that
 * does more than log is the volume change, which forwards the new level to the service's media
 * session as a custom event for session controllers. No state is kept between calls, so the
 * callbacks can arrive in any order. The only shared pieces are the service and logger passed in
 * through the constructor. Events arrive only from the player, media source or surface this object
 * has been registered with.
 */
package com.ixletor.vstb7.player.audio.browser.internal

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.TextureView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.browser.service.AudioBrowserService
import com.ixletor.vstb7.player.model.TrackVariantInfo
import java.io.IOException

/**
 * Implementation of the various Exo Player listeners
 * applicable to the Audio Player Integration
 *
 * @property service [AudioBrowserService] object holder of listener implementation
 * @property exoLogger [Logger] instance passed to listener implementation
 */
internal class AudioExoPlayerComponentListener(
    private val service: AudioBrowserService,
    private val exoLogger: Logger
) : MediaSourceEventListener, Player.Listener, SurfaceHolder.Callback,
    TextureView.SurfaceTextureListener, AnalyticsListener {

    /**
     * Analytics callbacks receive an EventTime describing where in playback the event happened,
     * but the audio ones here log only a fixed message and ignore the decoder counters.
     */
    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
        exoLogger.trace { "Audio was Enabled" }
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        exoLogger.trace { "Audio Decoder was Initialized" }
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        // The type label is fixed to AUDIO because this callback concerns only the audio renderer.
        // Format.toLogString condenses the format's fields into one string.
        exoLogger.trace { "Audio Input Format was Changed: ${TrackVariantInfo.Type.AUDIO} format: ${Format.toLogString(format)}" }
    }

    /**
     * An underrun means the audio output ran out of data. Only that fact is logged, not the buffer
     * sizes or the time since the last feed.
     */
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        exoLogger.trace { "Audio Underrun" }
    }

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
        exoLogger.trace { "Audio was Disabled" }
    }

    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        exoLogger.trace { "Load was Started" }
    }

    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        exoLogger.trace { "Load was Completed" }
    }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        exoLogger.trace { "Load was Canceled" }
    }

    /**
     * Load errors are only reported here. The listener neither retries nor stops playback, and the
     * wasCanceled flag is not recorded.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        exoLogger.trace { "Load Error: ${error.localizedMessage}" }
    }

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        exoLogger.trace { "Upstream was Discarded" }
    }

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
        // trackType is an int constant rather than the TrackVariantInfo label used by the decoder
        // format callbacks, so the two kinds of trace line read differently. trackFormat can be
        // null, and toLogString accepts a null Format.
        exoLogger.trace { "Downstream Format was Changed: type: ${mediaLoadData.trackType} format: ${Format.toLogString(mediaLoadData.trackFormat)}" }
    }

    // AnalyticsListener
    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
        // Video callbacks only log; nothing in this class reacts to video state.
        exoLogger.trace { "Video was Enabled" }
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        exoLogger.trace { "Video Decoder was Initialized" }
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        exoLogger.trace { "Video Input Format was Changed: ${TrackVariantInfo.Type.VIDEO} format: ${Format.toLogString(format)}" }
    }

    /**
     * count and elapsedMs are left out, so the trace shows that frames dropped but not how many.
     */
    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, count: Int, elapsedMs: Long) {
        exoLogger.trace { "Video Frames were Dropped" }
    }

    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        exoLogger.trace { "Video Size was Changed" }
    }

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        exoLogger.trace { "First Frame was Rendered" }
    }

    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) {
        exoLogger.trace { "Video was Disabled" }
    }

    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) {
        // Metadata is interpolated through its toString, so all its entries land in one trace
        // line.
        exoLogger.trace { "Metadata: $metadata" }
    }

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        exoLogger.trace { "Audio Codec Error: ${audioCodecError.localizedMessage}}" }
    }

    /**
     * Besides logging, the new volume is published to the media session so clients outside the
     * player can follow it.
     */
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
        exoLogger.trace { "Audio Volume was Changed: $volume" }
        val bundle = Bundle()
        // Example: a volume of 0.5 produces a bundle holding "playback-volume" = 0.5f, and
        // receivers must read that same key.
        bundle.putFloat("playback-volume", volume)
        // sendSessionEvent delivers the event name and bundle to controllers connected to the
        // session. The name and key form the contract with those controllers, so renaming either
        // breaks them.
        service.mediaSession.sendSessionEvent("event-on-volume-changed", bundle)
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        exoLogger.trace { "Video Codec Error: ${videoCodecError.localizedMessage}}" }
    }

    override fun onVideoFrameProcessingOffset(eventTime: AnalyticsListener.EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
        // The offset is in microseconds, summed over frameCount frames, so dividing the two gives
        // the average offset per frame.
        exoLogger.trace { "Video FrameProcessing Offset: $totalProcessingOffsetUs - frameCount: $frameCount" }
    }

    // Player Listener

    override fun onCues(cueGroup: CueGroup) {
        // Subtitle cues are only noted here, not rendered.
        exoLogger.trace { "Change in cue group" }
    }

    // Surface Texture Listener

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Width and height are ignored, and no surface is attached to the player here.
        exoLogger.trace { "Surface Texture  is Available" }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        exoLogger.trace { "Surface Texture with tag Size has Changed" }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        exoLogger.trace { "Surface Texture has been destroyed" }
        // Returning false tells TextureView that it will not release the SurfaceTexture after this
        // call, leaving release to the code that owns the texture.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        exoLogger.trace { "Surface Texture has been updated" }
    }

    // Surface Holder Callback

    override fun surfaceCreated(holder: SurfaceHolder) {
        exoLogger.trace { "Surface Texture has been updated" }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        exoLogger.trace { "Surface Texture  has been changed" }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // After this callback the holder's surface must not be used, and this implementation only
        // logs the event.
        exoLogger.trace { "Surface was Destroyed" }
    }
}
