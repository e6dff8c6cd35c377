/*
 * Collects settings for an audio-only player through chained setters, then hands all of them to
 * one CoreAudioPlayer constructor in build. Each setter uses apply, so it returns this same
 * builder and calls can be chained in any order; when a setter is called twice, the last value
 * wins. Fields start with working defaults, so build can run with no setters called at all. build
 * reads the current field values on every call, which lets one builder create several players, and
 * the context always comes from applicationContext rather than from the caller.
 */
package com.ixletor.vstb7.player.audio.browser

import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.MediaPlaylistItem
import com.ixletor.vstb7.player.NetworkStack
import com.ixletor.vstb7.player.Player
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.browser.internal.CoreAudioPlayer
import com.ixletor.vstb7.player.audio.browser.internal.coreAudioPlayerLogger
import com.ixletor.vstb7.player.model.PlaybackProperties
import com.ixletor.vstb7.player.model.SeekPreference
import com.ixletor.vstb7.util.applicationContext

class AudioPlayerServiceBuilder {
    private var userAgent: String? = null
    private var playbackProperties: PlaybackProperties = PlaybackProperties()
    private var logger: Logger = coreAudioPlayerLogger
    /**
     * Starts true and only enableSecurityChecks changes it; no setter turns it back to true.
     */
    private var allowPlaybackOnInsecureDevice: Boolean = true
    /**
     * Replaced only when enableSecurityChecks gets a non-null list; an empty list passed there
     * does replace it.
     */
    private var additionalSecurityPolicy: List<Int> = emptyList()
    private var repeatPlaybackOnStreamEnd: Boolean = false
    /**
     * Stays null unless set, and build passes null through to the player unchanged.
     */
    private var seekPreference: SeekPreference? = null
    /**
     * The single item and the list below are stored separately; both may be set, and build
     * forwards both without choosing between them.
     */
    private var mediaPlaylistItem: MediaPlaylistItem? = null
    private var mediaPlaylistItems: List<MediaPlaylistItem>? = null
    private var networkStack: NetworkStack = NetworkStack.BUILT_IN
    private var playerNotificationProperties: PlayerNotificationProperties? = null
    /**
     * Nullable so that never calling the setter and passing null both give the same null, which
     * build forwards as is.
     */
    private var isPlayerForHeadUnit: Boolean? = null

    /**
     * Sets a custom user agent string for the player.
     *
     * @param agent The user agent string
     */
    fun userAgent(agent: String) = apply {
        // No check is made on the string, so an empty agent is stored and forwarded as given.
        userAgent = agent
    }

    /**
     * The playback properties for a [Player] instance.
     *
     * @param properties The playback properties
     */
    fun playbackProperties(properties: PlaybackProperties) =
        apply { playbackProperties = properties }

    /**
     * Player's [Logger] instance.
     *
     * @param logger
     */
    fun logger(logger: Logger) = apply { this.logger = logger }

    /**
     * Set a custom network stack to be used for all network request(s).
     *
     * If this method is omitted then [NetworkStack.BUILT_IN] is used.
     *
     * @param networkStack the configuration which is used to create network stack.
     */
    fun networkStack(
        networkStack: NetworkStack = NetworkStack.BUILT_IN
    ) = apply {
        // The default argument means calling networkStack() with no value resets this to
        // NetworkStack.BUILT_IN.
        this.networkStack = networkStack
    }

    /**
     * Set the seek preference value of this [Player] instance. This parameter is the preference
     * on whether to seek to exact or closest synchronized frame to the seeking value.
     */
    fun seekPreference(
        seekPreference: SeekPreference
    ) = apply { this.seekPreference = seekPreference }

    /**
     * Set the PlaylistItem of this Player instance.
     */
    fun mediaPlaylistItem(
        mediaPlaylistItem: MediaPlaylistItem
    ) = apply { this.mediaPlaylistItem = mediaPlaylistItem }

    /**
     * Set a [List] of [MediaPlaylistItem]s for this Player instance.
     *
     * @param mediaPlaylistItems List<MediaPlaylistItem>
     */
    fun mediaPlaylistItems(mediaPlaylistItems: List<MediaPlaylistItem>) =
        apply { this.mediaPlaylistItems = mediaPlaylistItems }

    /**
     * Enables security checks, disallowing playback on insecure devices.
     *
     * @param policies Optional list of additional security policies to validate; when null the
     * current list is kept
     */
    fun enableSecurityChecks(
        policies: List<Int>? = null
    ) =
        apply {
            // Set whatever the policies argument is, so enableSecurityChecks() with no argument
            // still disallows insecure devices.
            allowPlaybackOnInsecureDevice = false
            // On null the let block is skipped; for example, enableSecurityChecks(listOf(1))
            // followed by enableSecurityChecks() leaves the list as listOf(1).
            policies?.let {
                additionalSecurityPolicy = policies
            }
        }

    /**
     * Set to true if playback of the provided MediaPlaylistItem(s) should repeat
     * whenever playback completes.
     */
    fun repeatPlaybackOnStreamEnd(repeatPlayback: Boolean) =
        apply { repeatPlaybackOnStreamEnd = repeatPlayback }

    /**
     * Set optional properties for the audio playback notification
     * @param playerNotificationProperties [PlayerNotificationProperties]? audio playback notification specific properties
     */
    fun setAudioPlaybackProperties(
        playerNotificationProperties: PlayerNotificationProperties?
    ): AudioPlayerServiceBuilder = apply {
        // Passing null here clears any notification properties set by an earlier call.
        this.playerNotificationProperties = playerNotificationProperties
    }

    /**
     * This flag signals the player service builder that the controller which will finally
     * consume the player service is for HeadUnit.
     * @param isPlayerForHeadUnit Boolean?
     */
    fun isPlayerForHeadUnit(
        isPlayerForHeadUnit: Boolean?
    ): AudioPlayerServiceBuilder = apply {
        // Passing null here clears an earlier true or false.
        this.isPlayerForHeadUnit = isPlayerForHeadUnit
    }

    /**
     * Creates a new audio only [Player] instance.
     */
    fun build(): Player {
        // Creates a new player on every call and does no checks of its own, so building with no
        // playlist item or list set still passes both as null.
        return CoreAudioPlayer(
            appContext = applicationContext,
            mediaPlaylistItem = mediaPlaylistItem,
            mediaPlaylistItems = mediaPlaylistItems,
            playbackProperties = playbackProperties,
            logger = logger,
            userAgent = userAgent,
            allowPlaybackOnInsecureDevice = allowPlaybackOnInsecureDevice,
            additionalSecurityPolicy = additionalSecurityPolicy,
            repeatPlaybackOnStreamEnd = repeatPlaybackOnStreamEnd,
            networkStack = networkStack,
            seekPreference = seekPreference,
            playerNotificationProperties = playerNotificationProperties,
            isPlayerForHeadUnit = isPlayerForHeadUnit
        )
    }
}
