/*
 * Runs audio playback as a foreground service. onCreate posts a notification and promotes the
 * service with startForeground, so the notification lasts for the whole life of the service. Bound
 * clients get the ServiceBinder, whose getService returns this instance so they can call it
 * directly. onStartCommand only logs and returns START_NOT_STICKY, so the system does not recreate
 * the service after killing it. Both onDestroy and onTaskRemoved remove the notification and call
 * stopSelf.
 */
package com.ixletor.vstb7.player.audio.simple.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

/**
 * The Android Service class used on creating the Foreground Android Service.
 * This Service is useful to manage background playback for audio contents
 */
class AudioPlayerService : Service() {

    /**
     * Being an inner class, this binder reaches the enclosing service, so a client in the same
     * process can cast the IBinder it receives and call getService.
     */
    inner class ServiceBinder : Binder() {
        fun getService(): AudioPlayerService = this@AudioPlayerService
    }
    /**
     * One binder is created per service instance, so every bind returns the same object.
     */
    private val audioSessionBinder = ServiceBinder()

    override fun onBind(intent: Intent?): IBinder {
        return audioSessionBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        audioPlaybackLogger.trace { "Audio player service started" }
        // Use a value of either START_STICKY, START_NOT_STICKY or START_REDELIVER_INTENT if we want the service to remain in the foreground and the notification to show until we cancel it.
        // Consider using START_REDELIVER_INTENT if we want the service created to take the most recent intent within the onStartCommand() method.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // STOP_FOREGROUND_REMOVE needs API 24; older releases use the boolean overload, where true
        // likewise removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            stopForeground(STOP_FOREGROUND_REMOVE)
        else
            stopForeground(true)
        stopSelf()
        audioPlaybackLogger.trace { "Audio player service destroyed" }
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        showNotification()
    }

    /**
     * This runs when the app's task is removed, for example swiped from recents, so playback ends
     * along with the task.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        audioPlaybackLogger.trace { "Audio Player service On task removed" }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            stopForeground(STOP_FOREGROUND_REMOVE)
        else
            stopForeground(true)
        stopSelf()
    }

    // We build the notification in order to make the Audio playback task available on Foreground Background.
    private fun showNotification() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. The channel id here is the package name, and the
        // builder below must use the same id, or the notification is not posted on those releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                /* id = */  this.applicationContext.packageName,
                /* name = */ this.applicationContext.packageName + "_CHANNELID",
                /* importance = */ importance
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(
            /* context = */ this,
            /* channelId = */ applicationContext.packageName
        )
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)

        // On API 31 and later this shows the notification at once, instead of letting the system
        // defer it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }

        val notification = notificationBuilder.build()
        audioPlaybackLogger.trace { "Audio Player service start foreground notification" }
        // This promotes the service under the fixed id, and the notification stays until
        // stopForeground removes it.
        startForeground(EMPTY_NOTIFICATION_ID, notification)
    }
}
