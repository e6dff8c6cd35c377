/*
 * Collects playback settings through chained setters and turns them into a CorePlayer in build.
 * Each setter stores one value in a private mutable field and returns this same builder, so calls
 * can be chained in any order and the last call wins. Fields left unset keep their defaults: DASH
 * media, the Widevine scheme, the built-in network stack, playback allowed on insecure devices,
 * and null for the optional settings. build reads the fields when it is called, so one builder can
 * create several players, each with the settings current at that moment.
 */
package com.ixletor.vstb7.player

import android.app.Application
import android.media.MediaMetadata
import android.view.Surface
import android.view.View

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.internal.CorePlayer
import com.ixletor.vstb7.player.internal.defaultCorePlayerLogger
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.player.preview.ThumbnailPreviewConfig

/**
 * The class and build are open, so a subclass can change how the player is created while reusing
 * these setters.
 */
open class PlayerBuilder {
    /**
     * An empty default is passed through unchanged, and build also uses it as the download ID when
     * none is set.
     */
    private var mediaURL = ""
    private var mediaType = MediaType.DASH
    private var drmLicenseURL: String? = null
    private var drmScheme = DRMScheme.WIDEVINE
    /**
     * If this is blank, build uses mediaURL instead, so setting only mediaURL("x") gives a
     * download ID of "x". An ID made only of whitespace also counts as blank.
     */
    private var downloadID: String = ""
    private var userAgent: String? = null
    private var playbackProperties: PlaybackProperties = PlaybackProperties()
    /**
     * Only enableSecurityChecks changes this, and it only sets it to false; no setter turns it
     * back to true.
     */
    private var allowPlaybackOnInsecureDevice = true
    /**
     * Empty unless enableSecurityChecks receives a non-null list.
     */
    private var additionalSecurityPolicy = listOf<Int>()
    private var repeatPlaybackOnStreamEnd = false
    private var logger: Logger = defaultCorePlayerLogger
    private var thumbnailPreviewEndpointUrl: String? = null
    private var maxConcurrentThumbnailDownloads: Int? = null
    private var thumbnailPreviewConfig: ThumbnailPreviewConfig? = null
    private var networkStack: NetworkStack = NetworkStack.BUILT_IN
    private var mediaMetadata: MediaMetadata? = null
    private var preferredAudioMimeTypes: Array<String>? = null
    private var preferredVideoMimeTypes: Array<String>? = null
    /**
     * This and the nullable fields that follow stay null until their setter is called, and build
     * passes them on as they are.
     */
    private var seekPreference: SeekPreference? = null
    /**
     * A view and a surface can both be set; build forwards both and leaves the choice between them
     * to CorePlayer.
     */
    private var renderingView: View? = null
    private var renderingSurface: Surface? = null
    private var customHeaders: Map<String, String>? = null
    private var playerNotificationProperties: PlayerNotificationProperties? = null

    /**
     * Every setter is built with apply, so it returns this builder and can be chained.
     */
    fun mediaURL(url: String) = apply {
        this.mediaURL = url
    }

    fun mediaType(type: MediaType) = apply {
        this.mediaType = type
    }

    fun drmLicenseURL(url: String) = apply {
        this.drmLicenseURL = url
    }

    fun drmScheme(scheme: DRMScheme) = apply {
        this.drmScheme = scheme
    }

    fun downloadID(id: String) = apply {
        this.downloadID = id
    }

    fun userAgent(agent: String) = apply {
        this.userAgent = agent
    }

    fun playbackProperties(properties: PlaybackProperties) = apply {
        this.playbackProperties = properties
    }

    /**
     * Enables security checks, so playback is not allowed on insecure devices.
     * @param policies additional security policies to apply. When null, the previously set
     * additional policies are kept.
     */
    fun enableSecurityChecks(
        policies: List<Int>? = null
    ) = apply {
        // Calling this cannot be undone on the same builder, and calling it again has no further
        // effect on this flag.
        this.allowPlaybackOnInsecureDevice = false
        // An empty list replaces, and so clears, any earlier policies, while null leaves them as
        // they were.
        policies?.let { this.additionalSecurityPolicy = it }
    }

    fun repeatPlaybackOnStreamEnd(repeatPlayback: Boolean) = apply {
        this.repeatPlaybackOnStreamEnd = repeatPlayback
    }

    /**
     * Enable custom logging by assigning a custom Logger to the Player.
     * @param logger custom Logger instance.
     */
    fun logger(logger: Logger) = apply {
        this.logger = logger
    }

    /**
     * [Experimental] Sets the configuration for Thumbnail Preview download.
     *
     * @param thumbnailPreviewEndpointUrl The url of the endpoint where thumbnail preview data
     * files are stored.
     * @param maxConcurrentThumbnailDownloads The maximum number of thumbnail preview data files
     * that can be downloaded concurrently.
     * @param thumbnailPreviewConfig Configurations for the Thumbnail Preview download.
     */
    @ExperimentalPlayerInterfaceApi
    fun thumbnailPreviewProperties(
        thumbnailPreviewEndpointUrl: String,
        maxConcurrentThumbnailDownloads: Int? = null,
        thumbnailPreviewConfig: ThumbnailPreviewConfig? = null
    ) = apply {
        // All three values are set together, so calling this again without the optional arguments
        // resets the download limit and the config to null.
        this.thumbnailPreviewEndpointUrl = thumbnailPreviewEndpointUrl
        this.maxConcurrentThumbnailDownloads = maxConcurrentThumbnailDownloads
        this.thumbnailPreviewConfig = thumbnailPreviewConfig
    }

    /**
     * Set the networking layer to be used by the Player instance.
     */
    fun networkStack(networkStack: NetworkStack = NetworkStack.BUILT_IN) = apply {
        // Calling this with no argument uses the default value and restores BUILT_IN.
        this.networkStack = networkStack
    }

    /**
     * Set the media metadata to be used by the Player instance.
     */
    fun mediaMetadata(
        mediaMetadata: MediaMetadata
    ) = apply {
        this.mediaMetadata = mediaMetadata
    }

    /**
     * Set the preferred audio mime types to be used by the Player instance.
     *
     * @param preferredAudioMimeTypes An array of preferred audio mime types
     */
    fun preferredAudioMimeTypes(preferredAudioMimeTypes: Array<String>) = apply {
        this.preferredAudioMimeTypes = preferredAudioMimeTypes
    }

    /**
     * Set the preferred video mime types to be used by the Player instance.
     *
     * @param preferredVideoMimeTypes An array of preferred video mime types
     */
    fun preferredVideoMimeTypes(preferredVideoMimeTypes: Array<String>) = apply {
        this.preferredVideoMimeTypes = preferredVideoMimeTypes
    }

    /**
     * Set the seeking preference to be used by the Player instance.
     *
     * @param seekPreference Seeking preference of type [SeekPreference]
     */
    fun seekPreference(seekPreference: SeekPreference) = apply {
        this.seekPreference = seekPreference
    }

    /**
     * Sets [view] to be used as the Player rendition surface.
     */
    fun setRenderingView(view: View) = apply {
        this.renderingView = view
    }

    /**
     * Sets [surface] to be used as the Player rendition surface.
     */
    @ExperimentalPlayerInterfaceApi
    fun setRenderingSurface(surface: Surface) = apply {
        this.renderingSurface = surface
    }

    /**
     * Sets custom HTTP headers to be added to HTTP requests.
     */
    fun setCustomHeaders(customHeaders: Map<String, String>?) = apply {
        // Passing null removes headers set by an earlier call.
        this.customHeaders = customHeaders
    }

    /**
     * Sets properties for audio playback notifications.
     */
    @ExperimentalPlayerInterfaceApi
    fun setAudioPlaybackProperties(
        playerNotificationProperties: PlayerNotificationProperties?
    ) = apply {
        // Passing null removes properties set by an earlier call.
        this.playerNotificationProperties = playerNotificationProperties
    }

    /**
     * check throws IllegalStateException unless the context is an Application, and null also
     * fails. After the check, Kotlin smart-casts platformContext so it can be passed as an
     * Application.
     */
    open fun build(platformContext: Any?): Player {
        check(platformContext is Application)
        // The looper comes from PlayerGlobalResources instead of from builder state, so every
        // player built here gets the same one.
        return CorePlayer(
            playbackLooper = PlayerGlobalResources.playbackLooper,
            contentURL = mediaURL,
            mediaType = mediaType,
            licenseURL = drmLicenseURL,
            drmScheme = drmScheme,
            downloadID = downloadID.ifBlank { mediaURL },
            appContext = platformContext,
            playerLogger = logger,
            userAgent = userAgent,
            playbackProperties = playbackProperties,
            thumbnailPreviewURL = thumbnailPreviewEndpointUrl,
            maxConcurrentThumbnailDownloads = maxConcurrentThumbnailDownloads,
            thumbnailPreviewConfig = thumbnailPreviewConfig,
            allowPlaybackOnInsecureDevice = allowPlaybackOnInsecureDevice,
            repeatPlaybackOnStreamEnd = repeatPlaybackOnStreamEnd,
            additionalSecurityPolicy = additionalSecurityPolicy,
            networkStack = networkStack,
            mediaMetadata = mediaMetadata,
            preferredAudioMimeTypes = preferredAudioMimeTypes,
            preferredVideoMimeTypes = preferredVideoMimeTypes,
            seekPreference = seekPreference,
            renderingView = renderingView,
            renderingSurface = renderingSurface,
            customHeaders = customHeaders,
            audioPlayerProperties = playerNotificationProperties
        )

    }
}
