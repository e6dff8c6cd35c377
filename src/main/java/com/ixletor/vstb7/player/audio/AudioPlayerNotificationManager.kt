/*
 * Builds and updates the media-style playback notification for audio playback. It takes title,
 * subtitle, artwork and the tap intent from a MediaControllerCompat bound to the session token.
 * The PlayerNotificationManager is built once when the object is created. showNotification sets
 * its action buttons for live or on-demand content, then attaches the session token and the
 * player. hideNotification detaches the player. Artwork downloads on a main-thread coroutine
 * scope, runs on the IO dispatcher and returns through the library's bitmap callback.
 */
package com.ixletor.vstb7.player.audio

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import com.conviva.instrumentation.tracker.UrlConnectionInstrumentation
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.ixletor.vstb7.player.R
import com.ixletor.vstb7.player.audio.browser.service.audioServiceLogger
import com.ixletor.vstb7.util.applicationContext
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * NotificationManager implementation that handles inputs from media session and player to update
 * the notification UI accordingly.
 */
internal class AudioPlayerNotificationManager(
    private val context: Context,
    private val sessionToken: MediaSessionCompat.Token,
    private var notificationListener: PlayerNotificationManager.NotificationListener,
    private val playerNotificationProperties: PlayerNotificationProperties? = PlayerNotificationProperties(),
    private val mediaSessionConnector: MediaSessionConnector? = null,
    private val queueNavigator: MediaSessionConnector.QueueNavigator? = null,
) {

    /**
     * A SupervisorJob means one failed artwork coroutine does not cancel the scope for later
     * loads.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private val packageManager: PackageManager? = context.packageManager
    private val packageName: String = context.packageName
    /**
     * Fallback tap intent that opens the app's launch activity. It is null when there is no
     * package manager or no launch intent for the package.
     */
    private val intent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
        PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
    }
    private val mediaController = MediaControllerCompat(context, sessionToken)
    /**
     * The channel id is the application package name plus a fixed suffix. The channel name and
     * description come from string resources.
     */
    private val builder = PlayerNotificationManager.Builder(context, NOW_PLAYING_NOTIFICATION_ID, applicationContext.packageName + "_NOTIFICATION_ID").apply {
        setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
        setNotificationListener(notificationListener)
        setChannelNameResourceId(R.string.notification_channel)
        setChannelDescriptionResourceId(R.string.notification_channel_description)
    }
    /**
     * Built as soon as the object is created. It is nullable, so every use goes through a safe
     * call.
     */
    private var notificationManager: PlayerNotificationManager? = builder.build()

    /**
     * For live content, the session loses its queue navigator and the notification keeps only
     * play/pause, with no skip or seek buttons. Stop is not touched in this branch. For on-demand
     * content, each button follows playerNotificationProperties and defaults to true when the
     * properties are null. The queue navigator is then restored.
     */
    private fun buildNotificationManager(isLive: Boolean) {
        if (isLive) {
            mediaSessionConnector?.setQueueNavigator(null)
            notificationManager?.setUseRewindAction(false)
            notificationManager?.setUseFastForwardAction(false)
            notificationManager?.setUseRewindActionInCompactView(false)
            notificationManager?.setUseFastForwardActionInCompactView(false)
            notificationManager?.setUsePreviousAction(false)
            notificationManager?.setUseNextAction(false)
            notificationManager?.setUsePlayPauseActions(true)
        } else {
            notificationManager?.setUseRewindAction(playerNotificationProperties?.showRewindAction ?: true)
            notificationManager?.setUseFastForwardAction(playerNotificationProperties?.showFastForwardAction ?: true)
            notificationManager?.setUseRewindActionInCompactView(playerNotificationProperties?.showRewindActionInCompactView ?: true)
            notificationManager?.setUseFastForwardActionInCompactView(playerNotificationProperties?.showFastForwardActionInCompactView ?: true)
            notificationManager?.setUsePreviousAction(playerNotificationProperties?.showPreviousAction ?: true)
            notificationManager?.setUseNextAction(playerNotificationProperties?.showNextAction ?: true)
            notificationManager?.setUsePlayPauseActions(playerNotificationProperties?.showPlayPauseActions ?: true)
            notificationManager?.setUseStopAction(playerNotificationProperties?.showStopAction ?: true)
            mediaSessionConnector?.setQueueNavigator(queueNavigator)
        }
    }

    private fun updatePlaybackState(isLive: Boolean) {
        val stateBuilder: PlaybackStateCompat.Builder = PlaybackStateCompat.Builder()
            .setActions(4434945L)
        mediaSessionConnector?.mediaSession?.setPlaybackState(stateBuilder.build())
    }

    /**
     * Reads the controller's current metadata on every call, and caches one artwork bitmap keyed
     * by its icon URI.
     */
    inner class DescriptionAdapter(private val controller: MediaControllerCompat) : PlayerNotificationManager.MediaDescriptionAdapter {

        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        /**
         * The session's own activity intent takes precedence over the launch intent.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity ?: intent

        /**
         * Kotlin's toString on a null subtitle gives the text "null", which is mapped to an empty
         * string.
         */
        override fun getCurrentContentText(player: Player) =
            controller.metadata.description.subtitle.toString().let {
                if (it == "null") "" else it
            }

        override fun getCurrentContentTitle(player: Player) =
            controller.metadata.description.title?.toString() ?: ""

        /**
         * The cached bitmap is returned only when the URI is unchanged and a bitmap has loaded.
         * Otherwise this returns null at once and delivers the image later through callback. For
         * example, a new track with a new URI gets null, a download starts, and onBitmap fires
         * once it decodes. A null or empty URI starts nothing and leaves the cache as it was.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            val iconUri = controller.metadata.description.iconUri
            return if (currentIconUri != iconUri || currentBitmap == null) {

                // Cache the bitmap for the current song so that successive calls to
                // `getCurrentLargeIcon` don't cause the bitmap to be recreated.
                if (iconUri.toString() != "null" && iconUri.toString() != "" && iconUri.toString().isNotEmpty()) {
                    currentIconUri = iconUri
                    currentBitmap = null
                    serviceScope.launch {
                        currentBitmap = iconUri?.let {
                            resolveUriAsBitmap(it)
                        }
                        // The callback runs only when decoding succeeded, so a failed load leaves
                        // the notification without a large icon.
                        currentBitmap?.let { callback.onBitmap(it) }
                    }
                }
                null
            } else {
                currentBitmap
            }
        }

        /**
         * Blocking network and decode work runs on the IO dispatcher. Any exception, whether a bad
         * URL, a network error or a stream failure, gives null.
         */
        private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
            return withContext(Dispatchers.IO) {
                // Block on downloading artwork.
                try {
                    val inputStream = UrlConnectionInstrumentation.openStream(URL(uri.toString()))
                    val bitmap = decodeStreamWithBetterQuality(applicationContext, inputStream)
                    inputStream.close()
                    bitmap
                } catch (e: Exception) {
                    audioServiceLogger.trace { "Error in resolving uri as bitmap : ${e.printStackTrace()}" }
                    null
                }
            }
        }

        /**
         * The decoder scales from inDensity to the device's densityDpi. On a 320 dpi screen, a
         * 1000-pixel-wide image decodes at 500 pixels.
         */
        fun decodeStreamWithBetterQuality(context: Context, inputStream: InputStream): Bitmap? {
            val opts = BitmapFactory.Options()
            opts.inSampleSize = 1
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            opts.inDensity = DisplayMetrics.DENSITY_XXXHIGH
            opts.inTargetDensity = context.resources.displayMetrics.densityDpi
            return BitmapFactory.decodeStream(inputStream, null, opts)?.apply {
                setDensity(DisplayMetrics.DENSITY_DEFAULT)
            }
        }
    }

    /**
     * Detaching the player makes PlayerNotificationManager cancel the notification.
     */
    fun hideNotification() {
        notificationManager?.setPlayer(null)
    }

    /**
     * The buttons are set before invalidate so the rebuilt notification shows them. Attaching the
     * player last starts posting updates.
     */
    fun showNotification(player: ExoPlayer) {
        buildNotificationManager(player.isCurrentMediaItemLive)
        notificationManager?.invalidate()
        notificationManager?.setMediaSessionToken(sessionToken)
        notificationManager?.setPlayer(player)
    }
}
