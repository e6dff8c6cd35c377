/*
 * Builds the ExoPlayer-backed player adapter and hands out the audio controller adapter.
 * createAdapter wraps the optional playlist items in a playlist adapter and settles which logger
 * to use. It then passes every other argument by name to ExoPlayerAdapter, which does the actual
 * setup. The factory holds no state, so each createAdapter call builds a new adapter, and
 * createAudioAdapter simply returns what AudioControllerAdapter.getInstance returns.
 */
package com.ixletor.vstb7.player.internal

import android.content.Context
import android.media.MediaMetadata
import android.os.Looper
import android.view.Surface
import android.view.View

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.PlayerAdapter
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.internal.AudioControllerAdapter
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.player.internal.exo.defaultAdapterLogger
import com.ixletor.vstb7.player.internal.exo.playlist.ExoPlayerMediaPlaylistAdapter
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.SeekPreference

/**
 * Factory class used to create the ExoPlayer based Player Adapter
 */
internal class PlayerAdapterFactory {

    /**
     * Creates an instance of the [PlayerAdapter] based on the built-in player
     *
     * @param playbackLooper The looper which will be associated with the thread the player runs on
     * @param contentURL The content URL of the media to be played
     * @param mediaType The media type of the media to be played
     * @param licenseURL The DRM license URL, if the media is DRM protected
     * @param drmScheme The DRM scheme to be used, if applicable
     * @param downloadID The download identifier, defaulting to the content URL
     * @param mediaPlaylistItems The items of the media playlist, if any
     * @param appContext The host application's Context object.
     * @param userAgent The user agent string that is used for requests via a network.
     * @param playbackProperties The playback properties used to configure playback
     * @param repeatPlaybackOnStreamEnd Indicates if playback is to be automatically repeated when the stream ends.
     * @param listener The listener to receive playback events
     * @param networkStack The network stack to be used for network requests
     * @param mediaMetadata The metadata information that accompanies the Media
     * @param preferredAudioMimeTypes The preferred mime types for audio. Tracks will be selected in
     * the order in which their mime types are passed. If the passed array is null, no mime types will be preferred.
     * @param preferredVideoMimeTypes The preferred mime types for video. Tracks will be selected in
     * the order in which their mime types are passed. If the passed array is null, no mime types will be preferred.
     * @param seekPreference The preferences to be used to configure how accurately seeks are made
     * @param renderingView The view used for rendering
     * @param renderingSurface The surface on which Video will be rendered
     * @param logger An optional instance of [Logger] which will be used to hook in logs from the nested ExoPlayer APIs
     * @param customHeaders Optional headers to be used for requests
     * @param audioPlayerProperties Optional properties for the player notification
     *
     * @return an instance of the [PlayerAdapter]
     */

    @Suppress("unused", "LongParameterList")
    fun createAdapter(playbackLooper: Looper? = null,
                      contentURL: String,
                      mediaType: MediaType,
                      licenseURL: String?,
                      drmScheme: DRMScheme,
                      downloadID: String = contentURL,
                      mediaPlaylistItems: List<MediaPlaylistItem>? = null,
                      appContext: Context,
                      userAgent: String? = null,
                      playbackProperties: PlaybackProperties,
                      repeatPlaybackOnStreamEnd: Boolean,
                      listener: PlayerAdapter.Listener,
                      networkStack: NetworkStack,
                      mediaMetadata: MediaMetadata? = null,
                      preferredAudioMimeTypes: Array<String>? = null,
                      preferredVideoMimeTypes: Array<String>? = null,
                      seekPreference: SeekPreference? = null,
                      renderingView: View? = null,
                      renderingSurface: Surface? = null,
                      logger: Logger? = null,
                      customHeaders: Map<String, String>? = null,
                      audioPlayerProperties: PlayerNotificationProperties? = null) : PlayerAdapter {

        // The playlist items never reach ExoPlayerAdapter directly but only through this playlist
        // adapter. The playlist adapter is created even when the list is null, so ExoPlayerAdapter
        // always receives one.
        val playlistAdapter = ExoPlayerMediaPlaylistAdapter(
            mediaPlaylistItems = mediaPlaylistItems)

        // A logger supplied by the caller takes precedence; otherwise the default adapter logger
        // is used, so ExoPlayerAdapter always gets a non-null logger.
        val adapterLogger = logger ?: defaultAdapterLogger

        // Some arguments are renamed on the way through: seekPreference becomes seekPreferences,
        // customHeaders becomes headers and audioPlayerProperties becomes
        // playerNotificationProperties. When the caller omits downloadID, the content URL is used
        // as the download id. Optional arguments left null, such as the looper, the rendering view
        // and the surface, are forwarded as null, so how their absence is handled is decided by
        // ExoPlayerAdapter. The repeat flag and the listener are passed unchanged.
        return ExoPlayerAdapter(
            playbackLooper = playbackLooper,
            contentURL = contentURL,
            mediaType = mediaType,
            licenseURL = licenseURL,
            drmScheme = drmScheme,
            downloadID = downloadID,
            appContext = appContext,
            userAgent = userAgent,
            playbackProperties = playbackProperties,
            listener = listener,
            networkStack = networkStack,
            mediaMetadata = mediaMetadata,
            preferredAudioMimeTypes = preferredAudioMimeTypes,
            preferredVideoMimeTypes = preferredVideoMimeTypes,
            seekPreferences = seekPreference,
            renderingView = renderingView,
            renderingSurface = renderingSurface,
            headers = customHeaders,
            playerNotificationProperties = audioPlayerProperties,
            repeatPlaybackOnStreamEnd = repeatPlaybackOnStreamEnd,
            logger = adapterLogger,
            playlistAdapter = playlistAdapter
        )
    }

    /**
     * Takes no arguments and does not go through createAdapter, so the audio adapter it returns
     * has no link to any adapter this factory has built.
     */
    fun createAudioAdapter() = AudioControllerAdapter.getInstance()

}
