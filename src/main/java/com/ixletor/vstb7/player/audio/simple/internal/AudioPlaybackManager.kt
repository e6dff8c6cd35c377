/*
 * Runs background audio through AudioPlayerService and a player notification. startAndBindService
 * starts the service and binds to it, and the connection callback stores the service instance.
 * stopAndUnBindService later unbinds it and stops its foreground state. The notification side
 * works on its own: preparePlayerNotification must run before showNotification, because player and
 * playbackNotification stay null until then. Cancelling the notification stops playback through
 * the shared ExoPlayerAdapter.
 */
package com.ixletor.vstb7.player.audio.simple.internal

import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.ixletor.vstb7.FoundationFactory
import com.ixletor.vstb7.logging.Logger
import com.ixletor.vstb7.player.audio.AudioPlayerNotificationManager
import com.ixletor.vstb7.player.audio.PlayerNotificationProperties
import com.ixletor.vstb7.player.audio.simple.service.AudioPlayerService
import com.ixletor.vstb7.player.internal.exo.ExoPlayerAdapter
import com.ixletor.vstb7.util.applicationContext

class AudioPlaybackManager(private val playerAdapter: ExoPlayerAdapter) {
    /**
     * Built on first use, with AUDIO_PLAYER_SERVICE_TAG as its tag.
     */
    internal val audioPlaybackLogger: Logger
            by lazy {
                FoundationFactory.defaultPlatformFactory().loggerWith {
                    tag(AUDIO_PLAYER_SERVICE_TAG)
                    prefixCallSiteInfo(true)
                    maxVerboseLevel(Logger.DEFAULT_LOGGER_LEVEL)
                }
            }

    private val context: Context = applicationContext

    /**
     * Set by the first onServiceConnected call after it was last cleared; stopAndUnBindService uses
     * it to stop the service.
     */
    private var audioService: AudioPlayerService? = null
    /**
     * True only between a reported connection and an unbind or disconnect. It gates unbindService,
     * which Android rejects with IllegalArgumentException for a connection that is not bound.
     */
    private var isServiceBound = false
    private var intent: Intent? = null
    private var player: ExoPlayer? = null
    private var playbackNotification: AudioPlayerNotificationManager? = null


    fun startAndBindService() {
        audioPlaybackLogger.trace { "Start Audio Service" }
        // Kept in a field so stopAndUnBindService can tell that a start was attempted.
        intent = Intent(context, AudioPlayerService::class.java)
        intent?.apply {
            // Start media in background using Foreground services For API level >= 26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ContextCompat.startForegroundService(context, this)
            else
                context.startService(this)

            // BIND_AUTO_CREATE creates the service if it is not already running, so the bind works
            // even before the start request is handled.
            context.bindService(this, boundedService, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopAndUnBindService() {
        // Both checks must hold: a manager that never started, or whose connection dropped, skips
        // the unbind and the stop.
        if (intent != null && isServiceBound) {
            context.unbindService(boundedService)
            isServiceBound = false
            audioService?.apply {
                audioPlaybackLogger.trace { "Release Audio Service" }
                // Stop the foreground service and notification
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // STOP_FOREGROUND_REMOVE exists only from API 24. Older levels use the boolean
                    // form, where true also removes the notification.
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
                // Stop the audio service
                stopSelf()
            }
            audioService = null
        }
    }

    private val boundedService = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            audioPlaybackLogger.trace { "Bound service connected" }
            // A repeated connection keeps the first service instance. The cast assumes the binder
            // is AudioPlayerService.ServiceBinder and throws ClassCastException otherwise.
            if (audioService == null) {
                audioService = (service as AudioPlayerService.ServiceBinder).getService()
                isServiceBound = true
            }

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing the flag makes a later stopAndUnBindService skip unbinding.
            isServiceBound = false
            audioService = null
            audioPlaybackLogger.trace { "Bound service disconnected" }
        }
    }

    fun preparePlayerNotification(
        playerNotificationProperties: PlayerNotificationProperties?,
        token: MediaSessionCompat.Token?
    ) {
        // Throws ClassCastException if the adapter's raw player is not an ExoPlayer.
        player = playerAdapter.rawPlayer as ExoPlayer

        // Without a session token no manager is made, so showNotification and
        // hidePlayerNotification do nothing.
        playbackNotification = if (token != null) {
            AudioPlayerNotificationManager(applicationContext, token, InnerPlayerNotificationListener(), playerNotificationProperties)
        } else {
            null
        }
    }

    fun showNotification() {
        // Does nothing until preparePlayerNotification has set player.
        player?.apply {
            audioPlaybackLogger.trace {"Show Player notification"}
            playbackNotification?.showNotification(this)
        }

    }

    fun hidePlayerNotification() {
        audioPlaybackLogger.trace {"Hide Player notification"}
        playbackNotification?.hideNotification()
    }

    private inner class InnerPlayerNotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            audioPlaybackLogger.trace {"On notification posted"}
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Stops playback on any cancellation, whether or not the user dismissed it.
            playerAdapter.stop()
            audioPlaybackLogger.trace {"On notification cancelled"}
        }
    }
}
