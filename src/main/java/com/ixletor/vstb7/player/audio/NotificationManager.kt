/*
 * The media notification of the audio browser service: which buttons it shows is worked out from
 * the app's PlayerNotificationProperties (live items get no seek or skip buttons), and the
 * notification itself is exoplayer-ui's PlayerNotificationManager bound to the service's player
 * and media session. Posting and cancelling reach the service through its notification listener.
 */
package com.ixletor.vstb7.player.audio

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.ixletor.vstb7.player.R
import com.ixletor.vstb7.player.audio.model.NotificationButton
import com.ixletor.vstb7.player.audio.model.NotificationConfig

/**
 * The notification exists only after createNotification builds it; showNotification and
 * hideNotification just attach or detach the player, and isNotificationShown lets a manager built
 * later honour an earlier show.
 */
class NotificationManager(
    private val context: Context,
    private val exoPlayer: ExoPlayer,
    private val mediaSession: MediaSessionCompat,
    private val mediaSessionConnector: MediaSessionConnector,
    private val notificationListener: PlayerNotificationManager.NotificationListener
) {
    /**
     * This stays null until the first createNotification and is reused after that. The
     * notification id, channel and description adapter are therefore fixed by the properties in
     * place at the first build.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null
    /**
     * fetchNotificationConfig replaces this. createNotification reads the id and channel from it,
     * and the description adapter reads the content intent, so fetching before creating makes the
     * app's properties take effect.
     */
    private var notificationProperties: PlayerNotificationProperties = PlayerNotificationProperties()
    private var isNotificationShown = false

    /**
     * Before createNotification the manager is null, so only the flag changes; createNotification
     * attaches the player later.
     */
    fun showNotification() {
        isNotificationShown = true
        playerNotificationManager?.setPlayer(exoPlayer)
    }

    /**
     * Detaching the player lets PlayerNotificationManager withdraw its notification, while the
     * manager stays available for a later show.
     */
    fun hideNotification() {
        isNotificationShown = false
        playerNotificationManager?.setPlayer(null)
    }

    /**
     * Lists the buttons the notification gets: play/pause and stop follow the live or on-demand
     * switches of the properties, and seek, skip and position buttons are for on-demand items only.
     */
    fun fetchNotificationConfig(properties: PlayerNotificationProperties, isLive: Boolean): NotificationConfig {
        notificationProperties = properties
        val buttons = mutableListOf<NotificationButton>()
        // The live flag picks which switch applies: for example, with isLive true only
        // showPlayPauseActionsLive matters.
        if (if (isLive) properties.showPlayPauseActionsLive else properties.showPlayPauseActions) {
            buttons.add(NotificationButton.PLAY_PAUSE())
        }
        if (if (isLive) properties.showStopActionForLive else properties.showStopAction) {
            buttons.add(NotificationButton.STOP())
        }
        // On-demand with fast-forward enabled and compact, and rewind enabled and not compact,
        // gives FORWARD(isCompact=true), BACKWARD(isCompact=false), NEXT/PREVIOUS as switched,
        // then SEEK_TO.
        if (!isLive) {
            if (properties.showFastForwardAction) buttons.add(NotificationButton.FORWARD(isCompact = properties.showFastForwardActionInCompactView))
            if (properties.showRewindAction) buttons.add(NotificationButton.BACKWARD(isCompact = properties.showRewindActionInCompactView))
            if (properties.showNextAction) buttons.add(NotificationButton.NEXT())
            if (properties.showPreviousAction) buttons.add(NotificationButton.PREVIOUS())
            // SEEK_TO has no switch and is added for every on-demand item. A live config lacks it,
            // which makes createNotification remove seeking from the media session.
            buttons.add(NotificationButton.SEEK_TO)
        }
        return NotificationConfig(buttons)
    }

    fun createNotification(notificationConfig: NotificationConfig) {
        // The builder runs only when no manager exists yet. The id falls back to
        // DEFAULT_NOTIFICATION_ID and the channel to the package name.
        val manager = playerNotificationManager ?: PlayerNotificationManager.Builder(
            context,
            notificationProperties.playerNotificationId ?: DEFAULT_NOTIFICATION_ID,
            notificationProperties.playerNotificationChannelId ?: context.packageName
        ).apply {
            setMediaDescriptionAdapter(DescriptionAdapter())
            setNotificationListener(notificationListener)
            setChannelNameResourceId(R.string.notification_channel)
            setChannelDescriptionResourceId(R.string.notification_channel_description)
        }.build().also {
            it.setMediaSessionToken(mediaSession.sessionToken)
            playerNotificationManager = it
        }
        val buttons = notificationConfig.buttons
        // Every call resets every action flag from the given buttons, so a config without a button
        // turns that action off. If a type appears more than once, its first instance decides the
        // compact setting.
        manager.setUsePlayPauseActions(buttons.any { it is NotificationButton.PLAY_PAUSE })
        manager.setUseStopAction(buttons.any { it is NotificationButton.STOP })
        val forward = buttons.filterIsInstance<NotificationButton.FORWARD>().firstOrNull()
        val backward = buttons.filterIsInstance<NotificationButton.BACKWARD>().firstOrNull()
        manager.setUseFastForwardAction(forward != null)
        manager.setUseFastForwardActionInCompactView(forward?.isCompact == true)
        manager.setUseRewindAction(backward != null)
        manager.setUseRewindActionInCompactView(backward?.isCompact == true)
        manager.setUseNextAction(buttons.any { it is NotificationButton.NEXT })
        manager.setUsePreviousAction(buttons.any { it is NotificationButton.PREVIOUS })
        // Without SEEK_TO, the default actions are masked with the inverse of ACTION_SEEK_TO,
        // clearing just that bit.
        mediaSessionConnector.setEnabledPlaybackActions(
            if (buttons.contains(NotificationButton.SEEK_TO)) MediaSessionConnector.DEFAULT_PLAYBACK_ACTIONS
            else MediaSessionConnector.DEFAULT_PLAYBACK_ACTIONS and android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO.inv()
        )
        // The player is reattached only if showNotification was called and not followed by
        // hideNotification, so a rebuild does not show a hidden notification.
        if (isNotificationShown) manager.setPlayer(exoPlayer)
    }

    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * The title must not be null, so it falls back to displayTitle and then to an empty
         * string.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            player.mediaMetadata.title ?: player.mediaMetadata.displayTitle ?: ""

        override fun createCurrentContentIntent(player: Player): PendingIntent? = notificationProperties.pendingIntent

        override fun getCurrentContentText(player: Player): CharSequence? =
            player.mediaMetadata.artist ?: player.mediaMetadata.subtitle

        /**
         * No large icon is supplied, either now or later through the callback.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
    }

    private companion object {
        const val DEFAULT_NOTIFICATION_ID = 0x51
    }
}
