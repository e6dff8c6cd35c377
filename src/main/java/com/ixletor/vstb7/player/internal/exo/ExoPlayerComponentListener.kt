/*
 * Turns ExoPlayer callbacks for loads, decoders, formats, video size, metadata, cues, volume and
 * rendering surfaces into state on the owning ExoPlayerAdapter and into auxiliary events for a
 * PlayerAdapter.Listener. The adapter is reached only through a weak reference, so every handler
 * fetches it first, and most of them return early once it has been collected. Stream details build
 * up by copying the adapter's current StreamInformation with a few fields changed and storing the
 * copy back, so each callback keeps what earlier callbacks set. Network details build up the same
 * way in a private field. The surface and texture callbacks attach or detach the video output as
 * views are created and destroyed.
 */
package com.ixletor.vstb7.player.internal.exo

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.info.playback.DecoderInfo
import com.ixletor.vstb7.player.info.playback.MetaTag
import com.ixletor.vstb7.player.info.playback.MetadataInformation
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.info.playback.VideoResolution
import com.ixletor.vstb7.player.internal.exo.metadata.MetaTagExoBinary
import com.ixletor.vstb7.player.internal.exo.metadata.MetaTagExoEmsg
import com.ixletor.vstb7.player.internal.exo.util.getBufferedRange
import com.ixletor.vstb7.player.internal.exo.util.getCodecType
import com.ixletor.vstb7.player.internal.exo.util.getCodecTypeV29
import com.ixletor.vstb7.player.internal.exo.util.buildTrackVariantInfo
import com.ixletor.vstb7.player.internal.exo.util.maybeGenerateDRMSessionContextErrorMessage
import com.ixletor.vstb7.player.internal.exo.util.toVSTB7TrackType
import com.ixletor.vstb7.player.model.TrackVariantInfo
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * One object implements the player, analytics, media source, SurfaceHolder and TextureView
 * listener interfaces, so it can be registered with the player and with either kind of rendering
 * view while sharing one adapter reference and one network snapshot.
 */
internal class ExoPlayerComponentListener(
    exoPlayerAdapter: ExoPlayerAdapter,
    private val exoLogger: Logger,
    private val listener: PlayerAdapter.Listener
) : MediaSourceEventListener, Player.Listener, SurfaceHolder.Callback,
    TextureView.SurfaceTextureListener,
    AnalyticsListener {

    /**
     * Weak, so views and the player that hold this listener do not by themselves keep the adapter
     * reachable; get() returns null once the adapter is collected.
     */
    private val exoPlayerAdapterWeak = WeakReference(exoPlayerAdapter)
    private fun getExoPlayerAdapter(): ExoPlayerAdapter? {
        return exoPlayerAdapterWeak.get()
    }

    /**
     * Last network snapshot, starting from NetworkInformation defaults. Each completed load copies
     * it with new values, reports the copy and stores it, so fields a later load does not set keep
     * their previous values.
     */
    private var networkInformation: NetworkInformation = NetworkInformation()

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        exoLogger.trace { "Load was Started" }
    }

    /**
     * Runs for each finished load. It refreshes the stream information from the adapter, estimates
     * throughput from this single load, and publishes a new network snapshot.
     */
    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        exoLogger.trace { "Load was Completed" }
        // Without an adapter the method returns here, so no stream update and no network event is
        // produced.
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return

        val adapter = getExoPlayerAdapter()

        if (adapter != null) {
            // The positional arguments fill the first three fields of the copy with the buffered
            // range and the track format's frame rate truncated to Int, or -1 when the format or
            // its rate is absent. A null streamInformation on the adapter is replaced by a default
            // StreamInformation.
            val streamInformation =
                getExoPlayerAdapter()?.streamInformation?.copy(
                    getBufferedRange(exoPlayerAdapter),
                    mediaLoadData.trackFormat?.frameRate?.toInt() ?: -1,
                    mediaLoadData.trackFormat?.frameRate?.toInt() ?: -1,
                    videoFrameProcessingOffsetAverage = getExoPlayerAdapter()?.videoFrameProcessingOffsetAverage ?: -1L,
                    droppedToKeyframeCount = getExoPlayerAdapter()?.droppedToKeyframeCount ?: -1
                ) ?: StreamInformation()
            adapter.streamInformation = streamInformation
        }

        // bytesLoaded is a Long, so the bit count stays a Long and does not overflow Int for large
        // segments.
        val bitsLoaded = loadEventInfo.bytesLoaded * 8
        // Dividing by 1000.0 keeps the fraction, so a 250 ms load gives 0.25 s rather than 0.
        val loadDurationSec = loadEventInfo.loadDurationMs / 1000.0
        // A zero duration gives 0 instead of a division by zero. For example, 500000 bytes in 2000
        // ms is 4000000 bits / 2.0 s = 2000000 bits/sec.
        val estimatedBitrate =
            if (loadDurationSec == 0.0) 0 else (bitsLoaded / loadDurationSec).toInt()
        exoLogger.trace { "Observed Bandwidth:$estimatedBitrate bits/sec" }

        // The bandwidth meter's running estimate is reported in its own field, next to the
        // single-load figure computed above.
        val bandwidthBps = exoPlayerAdapter.bandwidthMeter.bitrateEstimate

        // A missing track format falls back to "UNKNOWN" for the id and -1 for each bitrate.
        // elapsedRealtimeMs is the load's own, and bytesLoaded takes the raw byte count.
        val networkInformationPopulated = networkInformation.copy(
            dataSpec = loadEventInfo.dataSpec.uri.toString(),
            observedBandwidth = estimatedBitrate,
            bandwidthEstimate = bandwidthBps,
            formatId = mediaLoadData.trackFormat?.id ?: "UNKNOWN",
            formatBitrate = mediaLoadData.trackFormat?.bitrate ?: -1,
            mediaStartTimeMs = mediaLoadData.mediaStartTimeMs,
            elapsedRealtimeMs = loadEventInfo.elapsedRealtimeMs,
            bytesLoaded = loadEventInfo.bytesLoaded,
            loadDurationMs = loadEventInfo.loadDurationMs,
            dataType = mediaLoadData.dataType.toString(),
            trackType = mediaLoadData.trackType.toString(),
            formatInformation = Format.toLogString(mediaLoadData.trackFormat),
            formatAverageBitrate = mediaLoadData.trackFormat?.averageBitrate ?: -1,
            formatPeakBitrate = mediaLoadData.trackFormat?.peakBitrate ?: -1
        )

        // 205: network information update
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_NETWORK_INFO_CHANGED, networkInformationPopulated)

        // Stored after the listener is called, so the next completed load builds on this snapshot.
        networkInformation = networkInformationPopulated
    }

    /**
     * Canceled and failed loads are only logged and leave networkInformation as it was, so only
     * completed loads change it.
     */
    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        exoLogger.trace { "Load was Canceled" }
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        exoLogger.trace { "Load Error: ${error.localizedMessage}" }
    }

    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        exoLogger.trace { "Upstream was Discarded" }
    }

    /**
     * When the format fed to playback changes, it is converted to a TrackVariantInfo. The adapter
     * records it as active before the listener hears of it. A null track format produces neither
     * step.
     */
    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        exoLogger.trace {
            "Downstream Format was Changed: type: ${mediaLoadData.trackType} " +
                    "format: ${Format.toLogString(mediaLoadData.trackFormat)}"
        }

        mediaLoadData.trackFormat?.let { trackFormat ->
            val trackInfo = buildTrackVariantInfo(toVSTB7TrackType(mediaLoadData.trackType), trackFormat)
            getExoPlayerAdapter()?.handleActiveTrackChanged(trackInfo)
            // 204: active track changed
            listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_TRACK_SELECTION_CHANGED, trackInfo)
        }
    }

    /**
     * Finds the codec type by decoder name, using a separate helper from API 29 on, then stores
     * decoderInfo in the stream information and reports the result.
     */
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        exoLogger.trace { "Video Decoder was Initialized" }

        getExoPlayerAdapter()?.let { exoPlayerAdapter ->
            val codecType = if (Util.SDK_INT >= Build.VERSION_CODES.Q)
                getCodecTypeV29(exoPlayerAdapter, decoderName)
            else
                getCodecType(exoPlayerAdapter, decoderName)

            // The copy also refreshes the dropped-to-keyframe count and the frame processing
            // offset average from the adapter, using -1 when either is unavailable. The listener
            // receives the object before the adapter stores it.
            getExoPlayerAdapter()?.let {
                val streamInformation = getExoPlayerAdapter()?.streamInformation?.copy(
                    videoDecoderInfo = DecoderInfo(
                        decoderName,
                        codecType
                    ),
                    droppedToKeyframeCount = getExoPlayerAdapter()?.droppedToKeyframeCount ?: -1,
                    videoFrameProcessingOffsetAverage = getExoPlayerAdapter()?.videoFrameProcessingOffsetAverage ?: -1L
                ) ?: StreamInformation()
                // 206: stream information update
                listener.onAuxiliaryEvent(
                    PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED,
                    streamInformation
                )
                it.streamInformation = streamInformation
            }
        }
    }

    /**
     * Records the new video width and height in the stream information and passes the format
     * bitrate to the adapter. Unlike the decoder callback, this method sends no listener event.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        exoLogger.trace {
            "Video Input Format was Changed: ${TrackVariantInfo.Type.VIDEO} " +
                    "format: ${Format.toLogString(format)}"
        }

        getExoPlayerAdapter()?.let {
            val streamInformation = getExoPlayerAdapter()?.streamInformation?.copy(
                videoResolution = VideoResolution(
                    format.width,
                    format.height
                ),
                videoFrameProcessingOffsetAverage = getExoPlayerAdapter()?.videoFrameProcessingOffsetAverage ?: -1L,
                droppedToKeyframeCount = getExoPlayerAdapter()?.droppedToKeyframeCount ?: -1
            ) ?: StreamInformation()
            it.streamInformation = streamInformation
        }

        // Format.bitrate is Format.NO_VALUE (-1) when unknown, and it is passed on unchanged in
        // that case.
        getExoPlayerAdapter()?.handleVideoBitrateChanged(format.bitrate)
    }

    /**
     * Only logs. The offset written into stream information elsewhere in this class comes from the
     * adapter's videoFrameProcessingOffsetAverage, which this method does not update.
     */
    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
        exoLogger.trace {
            "Video FrameProcessing Offset: $totalProcessingOffsetUs - frameCount: $frameCount"
        }
    }

    /**
     * Writes the count for this report into both dropped-frame fields of the stream information.
     * elapsedMs is not used.
     */
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        count: Int,
        elapsedMs: Long
    ) {
        exoLogger.trace { "Video Frames were Dropped" }

        if (getExoPlayerAdapter() == null) {
            return
        }

        getExoPlayerAdapter()?.let {
            val streamInformation = getExoPlayerAdapter()?.streamInformation?.copy(
                droppedDecodedFrameCount = count,
                droppedDisplayableFrameCount = count,
                videoFrameProcessingOffsetAverage = getExoPlayerAdapter()?.videoFrameProcessingOffsetAverage ?: -1L,
                droppedToKeyframeCount = getExoPlayerAdapter()?.droppedToKeyframeCount ?: -1
            ) ?: StreamInformation()
            it.streamInformation = streamInformation
        }
    }

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception
    ) {
        exoLogger.trace { "Video Codec Error: ${videoCodecError.localizedMessage}}" }
        // From API 23 on, any DRM session context message the helper produces is also logged; a
        // null result adds nothing.
        val drmMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            maybeGenerateDRMSessionContextErrorMessage()
        } else null
        drmMessage?.let {
            exoLogger.trace { it }
        }
    }

    override fun onAudioEnabled(
        eventTime: AnalyticsListener.EventTime,
        counters: DecoderCounters
    ) {
        exoLogger.trace { "Audio was Enabled" }
    }

    /**
     * Stores the audio decoder name and its codec type, then reports the stream information. It
     * always uses getCodecType, without the API 29 branch taken for video.
     */
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
        exoLogger.trace { "Audio Decoder was Initialized" }

        // Without an adapter the method returns before any copy is made or any event is sent.
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return

        getExoPlayerAdapter()?.let {
            val streamInformation = getExoPlayerAdapter()?.streamInformation?.copy(
                audioDecoderInfo = DecoderInfo(
                    decoderName, getCodecType(
                        exoPlayerAdapter,
                        decoderName
                    )
                )
            ) ?: StreamInformation()
            // 206: stream information update
            listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_STREAM_INFO_CHANGED, streamInformation)
            it.streamInformation = streamInformation
        }
    }

    /**
     * Audio format changes are only logged. Audio decoder details come from
     * onAudioDecoderInitialized instead.
     */
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        exoLogger.trace {
            "Audio Input Format was Changed: ${TrackVariantInfo.Type.AUDIO} " +
                    "format: ${Format.toLogString(format)}"
        }
    }

    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) {
        exoLogger.trace { "Audio Underrun" }
    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        videoSize: VideoSize
    ) {
        exoLogger.trace { "Video Size was Changed" }

        // Both dimensions zero means no size is known yet, so nothing is applied or reported.
        if (videoSize.height == 0 && videoSize.width == 0) {
            return
        }

        // Includes the pixel aspect ratio, so the result is the display ratio. For example,
        // 1440x1080 with pixelWidthHeightRatio 4/3 gives 1440 * 1.3333 / 1080 = 1.7778, which is
        // 16:9. Int times Float keeps the arithmetic in Float.
        val videoAspectRatio =
            videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height

        // Only a positive ratio resizes the adapter's aspectRatioFrameLayout and is reported. The
        // event carries the raw width, height and pixel ratio, not the computed ratio.
        if (videoAspectRatio > 0.0f) {
            exoLogger.trace {
                "videoAspectRatio = $videoAspectRatio"
            }
            getExoPlayerAdapter()?.aspectRatioFrameLayout?.setAspectRatio(videoAspectRatio)
            // 203: video size changed
            listener.onAuxiliaryEvent(
                PlayerAdapter.EV_AUX_VIDEO_SIZE_CHANGED,
                com.ixletor.vstb7.player.model.VideoSize(
                    videoSize.width,
                    videoSize.height,
                    videoSize.pixelWidthHeightRatio
                )
            )
        }
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any,
        renderTimeMs: Long
    ) {
        exoLogger.trace { "First Frame was Rendered" }
        // 202: first frame rendered
        listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_RENDERED_FIRST_FRAME)
    }

    /**
     * Enable and disable callbacks for audio and video only log, and their decoder counters are
     * not read.
     */
    override fun onVideoDisabled(
        eventTime: AnalyticsListener.EventTime,
        counters: DecoderCounters
    ) {
        exoLogger.trace { "Video was Disabled" }
    }

    override fun onVideoEnabled(
        eventTime: AnalyticsListener.EventTime,
        counters: DecoderCounters
    ) {
        exoLogger.trace { "Video was Enabled" }
    }

    // Forwards ID3 binary frames and emsg event messages as metadata
    override fun onMetadata(
        eventTime: AnalyticsListener.EventTime,
        metadata: Metadata
    ) {
        exoLogger.trace { "Metadata: $metadata" }

        // Entries of any other type are dropped. Kept entries stay in their order within the
        // Metadata.
        val metaEntriesEmsg = ArrayList<MetaTag>()

        for (i in 0 until metadata.length()) {
            val entry: Metadata.Entry = metadata[i]
            if (entry is BinaryFrame) {
                metaEntriesEmsg.add(MetaTagExoBinary(entry))
            } else if (entry is EventMessage) {
                metaEntriesEmsg.add(MetaTagExoEmsg(entry))
            }
        }

        // The event fires only if at least one entry was kept, so metadata with no binary frame or
        // event message sends nothing.
        if (metaEntriesEmsg.isNotEmpty()) {
            val metadataInformation = MetadataInformation(metaEntriesEmsg)
            // 207: metadata received
            listener.onAuxiliaryEvent(PlayerAdapter.EV_AUX_METADATA_INFO_CHANGED, metadataInformation)
        }
    }

    /**
     * Audio codec errors are only logged, without the DRM message check done for video codec
     * errors.
     */
    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
        exoLogger.trace { "Audio Codec Error: ${audioCodecError.localizedMessage}}" }
    }

    override fun onVolumeChanged(
        eventTime: AnalyticsListener.EventTime,
        volume: Float
    ) {
        exoLogger.trace { "Audio Volume was Changed: $volume" }
        // 208: volume changed
        listener.onAuxiliaryEvent(
            PlayerAdapter.EV_AUX_AUDIO_VOLUME_CHANGED, volume
        )
    }

    /**
     * Passes the cue list straight to the adapter; nothing happens once the adapter has been
     * collected.
     */
    override fun onCues(cueGroup: CueGroup) {
        val exoPlayerAdapter = exoPlayerAdapterWeak.get() ?: return

        val cues = cueGroup.cues
        exoPlayerAdapter.onCues(cues)
    }

    /* START SURFACEHOLDER CALLBACK */

    /**
     * This is called immediately before a surface is being destroyed.
     * After returning from this call, you should no longer try to access this surface.
     * If you have a rendering thread that directly accesses the surface,
     * you must ensure that thread is no longer touching the Surface before returning from this function.
     * In Exo, this is where we Clear the surface
     *
     * @param holder The SurfaceHolder whose surface is being destroyed.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        exoLogger.trace { "Surface was Destroyed" }
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return
        // The output is detached while this callback is still running, before the SurfaceView's
        // surface goes away.
        exoPlayerAdapter.unsetVideoSurfaceView()
        exoLogger.trace { "SurfaceView with tag ${(getExoPlayerAdapter()?.exoRenderingView as View).tag} has been destroyed" }
    }


    /**
     * This is called immediately after any structural changes (format or size) have been made to the surface.
     * You should at this point update the imagery in the surface.
     * This method is always called at least once, after surfaceCreated.
     *
     * @param holder The SurfaceHolder whose surface has changed.
     * @param format The new PixelFormat of the surface.
     * @param width  The new width of the surface.
     * @param height The new height of the surface.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        exoLogger.trace { "SurfaceView with tag ${(getExoPlayerAdapter()?.exoRenderingView as View?)?.tag} has changed" }
    }

    /**
     * This is called immediately after the surface is first created. Implementations of this should start up whatever rendering code they desire.
     * Note that only one thread can ever draw into a Surface, so you should not draw into the Surface here if your normal rendering will be in another thread.
     * In Exo, this is where we set the video surface.
     *
     * @param holder The SurfaceHolder whose surface is being created.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return
        // Only a valid surface is attached; otherwise nothing is attached and nothing is logged.
        if (holder.surface.isValid) {
            exoPlayerAdapter.setVideoSurfaceView()
            exoLogger.trace { "SurfaceView with tag ${(getExoPlayerAdapter()?.exoRenderingView as View).tag} has been created" }
        }
    }

    /* END SURFACEHOLDER CALLBACK */

    /* START TEXTUREVIEW CALLBACK */

    /**
     * Invoked when [android.view.TextureView] is ready for use.
     *
     * @param surface The SurfaceTexture that is ready for use.
     * @param width   The width of the surface texture buffers in pixels.
     * @param height  The height of the surface texture buffers in pixels.
     */
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        exoLogger.trace { "Surface Texture with tag ${(getExoPlayerAdapter()?.exoRenderingView as View?)?.tag} is Available" }
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return
        // Attaches the TextureView output once its SurfaceTexture exists. The width and height
        // parameters are not used.
        exoPlayerAdapter.setVideoTextureView()
    }

    /**
     * Invoked when the [android.view.TextureView]'s [android.graphics.SurfaceTexture]
     * buffers size changed.
     *
     * @param surface The SurfaceTexture which size changed.
     * @param width   The new width of the surface texture buffers in pixels.
     * @param height  The new height of the surface texture buffers in pixels.
     */
    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        exoLogger.trace { "Surface Texture with tag ${(getExoPlayerAdapter()?.exoRenderingView as View?)?.tag} Size has Changed" }
    }

    /**
     * Invoked when the specified [android.graphics.SurfaceTexture] is about to be destroyed.
     * If returns true, no rendering should happen inside the surface texture after this method
     * is invoked. If returns false, the client needs to call [SurfaceTexture.release].
     *
     * @param surface The SurfaceTexture about to be destroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        exoLogger.trace { "Surface Texture with tag ${(getExoPlayerAdapter()?.exoRenderingView as View?)?.tag} has been destroyed" }
        // Returns false both when the adapter is gone and after detaching. As the contract above
        // states, this leaves release of the SurfaceTexture to the client.
        val exoPlayerAdapter = getExoPlayerAdapter() ?: return false
        exoPlayerAdapter.unsetVideoTextureView()
        return false
    }

    /**
     * Invoked when the specified [android.graphics.SurfaceTexture] is updated through
     * [SurfaceTexture.updateTexImage].
     *
     * @param surface The SurfaceTexture that is updated.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Runs on every frame update of the texture and only logs.
        exoLogger.trace { "Surface Texture with tag ${(getExoPlayerAdapter()?.exoRenderingView as View?)?.tag} has been updated" }
    }

    /* END TEXTUREVIEW CALLBACK */
}
