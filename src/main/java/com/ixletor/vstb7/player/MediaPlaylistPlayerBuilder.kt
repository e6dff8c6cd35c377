/*
 * Collects playlist items and player options through chained setters, then builds a CorePlayer
 * from them. Each setter changes private state and returns the same builder, so calls can be
 * chained in any order, and a later call replaces an earlier one. The exceptions are the item
 * methods, which append, and enableSecurityChecks, which only ever tightens security. In build,
 * the first item alone supplies the content URL, media type, DRM settings and download key, while
 * the whole list is passed on as the playlist. build does not clear any state, so building twice
 * includes every item added so far.
 */
package com.ixletor.vstb7.player

import android.app.Application
import android.view.Surface
import android.view.View
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.internal.CorePlayer
import com.ixletor.vstb7.player.internal.defaultCorePlayerLogger
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.SeekPreference

/**
 * Builder for constructing a playlist [Player].
 */
public open class MediaPlaylistPlayerBuilder {

    /**
     * Defaults to PlaybackProperties built with no arguments. playbackProperties() replaces this
     * whole object rather than merging fields into it.
     */
    private var playbackProperties: PlaybackProperties = PlaybackProperties(
    )
    /**
     * The view and the surface are stored separately and both are passed to CorePlayer. Setting
     * one does not clear the other.
     */
    private var renderingView: View? = null
    private var renderingSurface: Surface? = null
    private var repeatPlaybackOnStreamEnd: Boolean = false
    /**
     * A null value means audio presentation is off. setAudioPlaybackProperties can set it back to
     * null after a value was given.
     */
    private var playerNotificationProperties: PlayerNotificationProperties? = null
    private var userAgent: String? = null
    /**
     * The default logger comes from a deprecated helper, which is why the deprecation warning is
     * suppressed here and on build.
     */
    @Suppress("DEPRECATION")
    private var logger: Logger = defaultCorePlayerLogger
    private var networkStack: NetworkStack = NetworkStack.BUILT_IN
    private var seekPreference: SeekPreference? = null
    /**
     * The map reference is stored as given, not copied, so later changes to a mutable map passed
     * here are seen by build.
     */
    private var customHeaders: Map<String, String>? = null
    private var additionalSecurityPolicy: List<Int> = emptyList()
    /**
     * Playback on insecure devices is allowed until enableSecurityChecks is called, and the extra
     * policy list starts empty. Both values go to CorePlayer unchanged.
     */
    private var allowPlaybackOnInsecureDevice: Boolean = true

    /**
     * Items are kept in the order they were added, which is the playback order. Index 0 also
     * configures the player in build.
     */
    private val mediaPlaylistItems: MutableList<MediaPlaylistItem> = mutableListOf()

    /**
     * Adds media playlist items to the end of the playlist to be played.
     *
     * @param mediaPlaylistItems media playlist items to be played
     *
     * @return this builder to allow for chaining
     */
    public fun mediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>): MediaPlaylistPlayerBuilder {
        // Appends every item in the given order. An empty list changes nothing, and duplicate
        // items are kept.
        this.mediaPlaylistItems.addAll(mediaPlaylistItems)
        return this
    }

    /**
     * Adds a media playlist item to the end of the playlist to be played.
     *
     * @param mediaPlaylistItem item to be played
     *
     * @return this builder to allow for chaining
     */
    public fun mediaPlaylistItem(mediaPlaylistItem: MediaPlaylistItem): MediaPlaylistPlayerBuilder {
        this.mediaPlaylistItems.add(mediaPlaylistItem)
        return this
    }

    /**
     * Adjust the user agent (recommended to be in a format similar "ProductName/1.0 (Linux; Android 7.1.1) ExoPlayerLib/2.9.4")
     *
     * Do this by setting userAgent.
     *
     * @param agent new agent value (string) to replace the original
     *
     * @return this builder to allow for chaining
     */
    public fun userAgent(agent: String): MediaPlaylistPlayerBuilder {
        this.userAgent = agent
        return this
    }

    /**
     * Adjust how or what playback properties are applied via player core.
     *
     * Do this by setting playbackProperties to a PlaybackProperties object.
     *
     * @param properties combination of properties to use
     *
     * @return this builder to allow for chaining
     */
    public fun playbackProperties(properties: PlaybackProperties): MediaPlaylistPlayerBuilder {
        this.playbackProperties = properties
        return this
    }

    /**
     * Enable security checks, which disallows playback on insecure devices.
     *
     * Do this by passing in non-nullable value for policies. If null is passed in, the current policies are kept.
     *
     * @param policies values to denote what additional policies will be used (nullable)
     *
     * @return this builder to allow for chaining
     */
    public fun enableSecurityChecks(policies: List<Int>? = null): MediaPlaylistPlayerBuilder {
        // This change cannot be undone: no setter sets the flag back to true. For example,
        // enableSecurityChecks(listOf(1, 2)) followed by enableSecurityChecks() leaves security
        // checks on and keeps the policies [1, 2].
        this.allowPlaybackOnInsecureDevice = false
        // Only a non-null list replaces the stored policies; passing null keeps whatever was set
        // before.
        policies?.let { this.additionalSecurityPolicy = it }
        return this
    }

    /**
     * Adjust the logger to be used.
     *
     * Do this by setting logger.
     *
     * @param logger new logger instance
     *
     * @return this builder to allow for chaining
     */
    public fun logger(logger: Logger): MediaPlaylistPlayerBuilder {
        this.logger = logger
        return this
    }

    /**
     * Adjust the network stack to be used.
     *
     * Do this by setting networkStack. Defaults to built-in
     *
     * @param networkStack new network stack setting
     *
     * @return this builder to allow for chaining
     */
    @Suppress("SameParameterValue")
    public fun networkStack(networkStack: NetworkStack = NetworkStack.BUILT_IN): MediaPlaylistPlayerBuilder {
        this.networkStack = networkStack
        return this
    }

    /**
     * Select a seek preference.
     *
     * Do this by setting seekPreference.
     *
     * @param seekPreference new preference
     *
     * @return this builder to allow for chaining
     */
    public fun seekPreference(seekPreference: SeekPreference): MediaPlaylistPlayerBuilder {
        this.seekPreference = seekPreference
        return this
    }

    /**
     * Select a view for player's rendering.
     *
     * @param view view to render into
     *
     * @return this builder to allow for chaining
     */
    public fun renderingView(view: View): MediaPlaylistPlayerBuilder {
        this.renderingView = view
        return this
    }

    /**
     * Select a surface for rendering
     *
     * @param surface surface to render into
     *
     * @return this builder to allow for chaining
     */
    public fun renderingSurface(surface: Surface): MediaPlaylistPlayerBuilder {
        this.renderingSurface = surface
        return this
    }

    /**
     * Set custom headers to be used by the player.
     *
     * Do this by setting the headers to the expected values with a map object.
     *
     * @param customHeaders custom headers using a Map object
     *
     * @return this builder to allow for chaining
     */
    public fun customHeaders(customHeaders: Map<String, String>): MediaPlaylistPlayerBuilder {
        this.customHeaders = customHeaders
        return this
    }

    /**
     * Select whether playback repeats when the stream ends.
     *
     * @param repeatPlayback whether to repeat playback on stream end
     *
     * @return this builder to allow for chaining
     */
    public fun repeatPlaybackOnStreamEnd(repeatPlayback: Boolean): MediaPlaylistPlayerBuilder {
        this.repeatPlaybackOnStreamEnd = repeatPlayback
        return this
    }

    /**
     * Configure Audio presentation to be played back within the app switcher
     *
     * Do this by passing in a [PlayerNotificationProperties] object.
     *
     * @param playerNotificationProperties (nullable - setting a null value will turn audio presentation off).
     *
     * @return this builder to allow for chaining
     */
    public fun setAudioPlaybackProperties(
        playerNotificationProperties: PlayerNotificationProperties?
    ): MediaPlaylistPlayerBuilder {
        // Unlike the other setters, this one accepts null, which switches audio presentation back
        // off.
        this.playerNotificationProperties = playerNotificationProperties
        return this
    }

    /**
     * Builds a new [Player] instance
     *
     * @param platformContext the [Application] used to create the player
     *
     * @return A new instance of [Player]
     */
    @Suppress("DEPRECATION")
    public open fun build(platformContext: Any?): Player {
        // check throws IllegalStateException when platformContext is null or not an Application.
        // It also smart-casts the value, so it can be passed to CorePlayer as an Application.
        check(platformContext is Application)
        // Fails with IllegalStateException when no items were added, which keeps the
        // mediaPlaylistItems[0] reads below in range.
        check(mediaPlaylistItems.isNotEmpty())
        // The first playlist item configures the player
        val contentURL = mediaPlaylistItems[0].baseConfiguration.contentURL
        // The download key falls back to the content URL when the first item has no download
        // configuration or its downloadID is null.
        val downloadKey = mediaPlaylistItems[0].downloadConfiguration?.downloadID ?: contentURL
        val type = mediaPlaylistItems[0].baseConfiguration.mediaType
        val drmURL: String? = mediaPlaylistItems[0].drmConfiguration?.licenseURL
        // With no DRM configuration, the license URL above is null and the scheme falls back to
        // WIDEVINE.
        val drmScheme = mediaPlaylistItems[0].drmConfiguration?.drmScheme ?: DRMScheme.WIDEVINE
        // The arguments are positional, so their order must match CorePlayer's constructor
        // exactly. Several slots are passed as null. Playback runs on the shared looper from
        // PlayerGlobalResources, and the builder's own item list is passed in.
        val playlistPlayer = CorePlayer(
            PlayerGlobalResources.playbackLooper,
            contentURL,
            type,
            drmURL,
            drmScheme,
            downloadKey,
            mediaPlaylistItems,
            platformContext,
            logger,
            userAgent,
            playbackProperties,
            null,
            null,
            null,
            allowPlaybackOnInsecureDevice,
            additionalSecurityPolicy,
            repeatPlaybackOnStreamEnd,
            networkStack,
            null,
            null,
            null,
            seekPreference,
            renderingView,
            renderingSurface,
            customHeaders,
            playerNotificationProperties
        )

        // The concrete CorePlayer is returned as a Player.
        return playlistPlayer
    }

}
